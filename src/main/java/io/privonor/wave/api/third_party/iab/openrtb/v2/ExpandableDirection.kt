/*
 * Pairs five expansion directions with their proto2 integer values. ADAPTER, an
 * ExpandableDirectionAdapter, handles wire encoding, and fromValue turns decoded numbers back into
 * constants.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.ExpandableDirectionAdapter
import kotlin.jvm.JvmStatic

enum class ExpandableDirection(
    override val value: Int
) : WireEnum {
    LEFT(1),

    RIGHT(2),

    UP(3),

    DOWN(4),

    EXPANDABLE_FULLSCREEN(5),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ExpandableDirection> = ExpandableDirectionAdapter(
            ExpandableDirection::class,
            Syntax.PROTO_2
        )

        @JvmStatic
        fun fromValue(value: Int): ExpandableDirection? = when (value) {
            1 -> LEFT
            2 -> RIGHT
            3 -> UP
            4 -> DOWN
            5 -> EXPANDABLE_FULLSCREEN
            else -> null
        }
    }
}
