/*
 * Defines the two orientations with their wire numbers 1 and 2, plus the adapter that serializes
 * them.
 */
package io.privonor.wave.api.shared.orientation.v1

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.OrientationAdapter
import kotlin.jvm.JvmStatic

enum class Orientation(
    override val value: Int
) : WireEnum {
    PORTRAIT(1),
    LANDSCAPE(2),
    ;

    companion object {
        @JvmField
        val ADAPTER : ProtoAdapter<Orientation> = OrientationAdapter(
            Orientation::class,
            Syntax.PROTO_2
        )

        /**
         * Returns null for any number other than 1 or 2, for example 0 or 3, so callers must
         * handle an unrecognized orientation.
         */
        @JvmStatic
        fun fromValue(value: Int): Orientation? = when (value) {
            1 -> PORTRAIT
            2 -> LANDSCAPE
            else -> null
        }
    }
}
