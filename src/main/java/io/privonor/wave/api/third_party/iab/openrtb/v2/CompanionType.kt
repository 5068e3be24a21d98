/*
 * Wire enum with three companion kinds, numbered 1 to 3. value and fromValue are inverse mappings
 * written out by hand, so a new constant needs an entry in both.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.CompanionTypeAdapter
import kotlin.jvm.JvmStatic

enum class CompanionType : WireEnum {
    STATIC,
    HTML,
    COMPANION_IFRAME,
    ;

    override val `value`: Int
        get() = when (this) {
            STATIC -> 1
            HTML -> 2
            COMPANION_IFRAME -> 3
        }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CompanionType> = CompanionTypeAdapter(CompanionType::class, Syntax.PROTO_2)

        /**
         * Any number outside 1 to 3, including 0, gives null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): CompanionType? = when (value) {
            1 -> STATIC
            2 -> HTML
            3 -> COMPANION_IFRAME
            else -> null
        }
    }
}
