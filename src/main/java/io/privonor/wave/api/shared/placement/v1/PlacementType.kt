/*
 * Lists the placement formats with their wire numbers 1 to 3, plus the adapter that serializes
 * them.
 */
package io.privonor.wave.api.shared.placement.v1

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.PlacementTypeAdapter
import kotlin.jvm.JvmStatic

enum class PlacementType(
    override val value: Int
) : WireEnum {
    VIDEO_INTERSTITIAL(1),
    VIDEO_REWARDED(2),
    BANNER(3),
    ;

    companion object {
        @JvmField
        val ADAPTER : ProtoAdapter<PlacementType> = PlacementTypeAdapter(
            enumClass = PlacementType::class,
            syntax = Syntax.PROTO_2
        )

        /**
         * Turns a wire number back into a type, returning null for anything outside 1 to 3. For
         * example, 4 gives null, so unknown formats must be handled by the caller.
         */
        @JvmStatic
        fun fromValue(value: Int): PlacementType? = when (value) {
            1 -> VIDEO_INTERSTITIAL
            2 -> VIDEO_REWARDED
            3 -> BANNER
            else -> null
        }
    }
}
