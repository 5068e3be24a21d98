/*
 * Maps the Mintegral orientation's wire integers 1 to 3 onto enum constants, with a companion
 * ADAPTER for encoding and fromValue for lookup.
 */
package io.privonor.wave.api.ext.adapter.mintegral.v1

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.OrientationAdapter2
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class Orientation(
    public override val `value`: Int,
) : WireEnum {
    PORTRAIT(1),
    LANDSCAPE(2),
    UNKNOWN(3),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Orientation> = OrientationAdapter2(
            Orientation::class, Syntax.PROTO_2)
		/**
		* @return null if [value] is not a valid `Orientation` constant.
		*/
		@JvmStatic
		public fun fromValue(`value`: Int): Orientation? = when (`value`) {
			// Only 1, 2 and 3 match; any other number, e.g. 0 or 4, yields null.
			1 -> PORTRAIT
			2 -> LANDSCAPE
			3 -> UNKNOWN
			else -> null
		}
	}
}
