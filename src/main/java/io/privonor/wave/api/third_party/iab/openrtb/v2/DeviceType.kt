/*
 * Lists device categories with their proto2 integer values. The value property gives the number to
 * encode, and fromValue maps a decoded number back to a constant. ADAPTER, a DeviceTypeAdapter,
 * reads and writes the enum on the wire.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.DeviceTypeAdapter
import kotlin.jvm.JvmStatic

enum class DeviceType(
    override val value: Int
) : WireEnum {
    MOBILE(1),

    PERSONAL_COMPUTER(2),

    CONNECTED_TV(3),

    HIGHEND_PHONE(4),

    TABLET(5),

    CONNECTED_DEVICE(6),

    SET_TOP_BOX(7),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceType> = DeviceTypeAdapter(
            DeviceType::class,
            Syntax.PROTO_2
        )

        @JvmStatic
        fun fromValue(value: Int): DeviceType? = when (value) {
            1 -> MOBILE
            2 -> PERSONAL_COMPUTER
            3 -> CONNECTED_TV
            4 -> HIGHEND_PHONE
            5 -> TABLET
            6 -> CONNECTED_DEVICE
            7 -> SET_TOP_BOX
            else -> null
        }
    }
}
