/*
 * Wire enum of eight connection kinds numbered 0 to 7. value maps each constant to its number and
 * fromValue maps back, so both must change together.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.ConnectionTypeAdapter
import kotlin.jvm.JvmStatic

enum class ConnectionType : WireEnum {
    CONNECTION_UNKNOWN,
    ETHERNET,
    WIFI,
    CELL_UNKNOWN,
    CELL_2G,
    CELL_3G,
    CELL_4G,
    CELL_5G,
    ;

    /**
     * Here the numbers equal declaration order, but both directions spell them out, so reordering
     * the constants does not change the encoding.
     */
    override val `value`: Int
        get() = when (this) {
            CONNECTION_UNKNOWN -> 0
            ETHERNET -> 1
            WIFI -> 2
            CELL_UNKNOWN -> 3
            CELL_2G -> 4
            CELL_3G -> 5
            CELL_4G -> 6
            CELL_5G -> 7
        }

    companion object {
        /**
         * Unlike most enums here, this adapter is given a default, CONNECTION_UNKNOWN, whose
         * number is 0.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ConnectionType> = ConnectionTypeAdapter(
            enumClass = ConnectionType::class,
            syntax = Syntax.PROTO_2,
            default = CONNECTION_UNKNOWN,
        )

        @JvmStatic
        fun fromValue(`value`: Int): ConnectionType? = when (value) {
            0 -> CONNECTION_UNKNOWN
            1 -> ETHERNET
            2 -> WIFI
            3 -> CELL_UNKNOWN
            4 -> CELL_2G
            5 -> CELL_3G
            6 -> CELL_4G
            7 -> CELL_5G
            else -> null
        }
    }
}
