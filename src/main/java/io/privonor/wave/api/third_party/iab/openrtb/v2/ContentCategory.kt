/*
 * Wire enum with a single constant, UNDEFINED, at number 0. fromValue returns null for every other
 * number, and the adapter gets UNDEFINED as its default.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.ContentCategoryAdapter
import kotlin.jvm.JvmStatic

enum class ContentCategory : WireEnum {
    UNDEFINED,
    ;

    override val `value`: Int
        get() = when (this) {
            UNDEFINED -> 0
        }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ContentCategory> = ContentCategoryAdapter(
            enumClass = ContentCategory::class,
            syntax = Syntax.PROTO_2,
            default = UNDEFINED,
        )

        @JvmStatic
        fun fromValue(`value`: Int): ContentCategory? = when (value) {
            0 -> UNDEFINED
            else -> null
        }
    }
}
