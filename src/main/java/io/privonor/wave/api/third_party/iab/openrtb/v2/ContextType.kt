/*
 * Wire enum of three context kinds numbered 1 to 3. fromValue is the inverse of value and returns
 * null for any other number, including 0.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.ContextTypeAdapter
import kotlin.jvm.JvmStatic

enum class ContextType : WireEnum {
    CONTENT,
    SOCIAL,
    PRODUCT,
    ;

    override val `value`: Int
        get() = when (this) {
            CONTENT -> 1
            SOCIAL -> 2
            PRODUCT -> 3
        }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ContextType> = ContextTypeAdapter(ContextType::class, Syntax.PROTO_2)

        @JvmStatic
        fun fromValue(`value`: Int): ContextType? = when (value) {
            1 -> CONTENT
            2 -> SOCIAL
            3 -> PRODUCT
            else -> null
        }
    }
}
