/*
 * Pairs the two tracking methods with their proto2 integer values. ADAPTER, an
 * EventTrackingMethodAdapter, carries them on the wire, and fromValue converts decoded numbers
 * back.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.EventTrackingMethodAdapter
import kotlin.jvm.JvmStatic

enum class EventTrackingMethod(
    override val value: Int
) : WireEnum {
    IMG(1),

    JS(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EventTrackingMethod> = EventTrackingMethodAdapter(
            EventTrackingMethod::class,
            Syntax.PROTO_2
        )

        @JvmStatic
        fun fromValue(value: Int): EventTrackingMethod? = when (value) {
            1 -> IMG
            2 -> JS
            else -> null
        }
    }
}
