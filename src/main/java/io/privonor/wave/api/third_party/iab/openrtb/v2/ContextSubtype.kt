/*
 * Wire enum of twelve subtypes whose numbers fall in three blocks: 10 to 15, 20 to 22 and 30 to
 * 32. value and fromValue list the same pairs in opposite directions, so a new constant needs an
 * entry in both.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.ContextSubtypeAdapter
import kotlin.jvm.JvmStatic

enum class ContextSubtype : WireEnum {
    CONTENT_GENERAL_OR_MIXED,
    CONTENT_ARTICLE,
    CONTENT_VIDEO,
    CONTENT_AUDIO,
    CONTENT_IMAGE,
    CONTENT_USER_GENERATED,
    SOCIAL_GENERAL,
    SOCIAL_EMAIL,
    SOCIAL_CHAT_IM,
    PRODUCT_SELLING,
    PRODUCT_MARKETPLACE,
    PRODUCT_REVIEW,
    ;

    /**
     * The tens digit of each number equals the value of the ContextType with the matching name
     * prefix. For example, SOCIAL_CHAT_IM is 22, and 22 / 10 = 2, which is SOCIAL. No code here
     * relies on this.
     */
    override val `value`: Int
        get() = when (this) {
            CONTENT_GENERAL_OR_MIXED -> 10
            CONTENT_ARTICLE -> 11
            CONTENT_VIDEO -> 12
            CONTENT_AUDIO -> 13
            CONTENT_IMAGE -> 14
            CONTENT_USER_GENERATED -> 15
            SOCIAL_GENERAL -> 20
            SOCIAL_EMAIL -> 21
            SOCIAL_CHAT_IM -> 22
            PRODUCT_SELLING -> 30
            PRODUCT_MARKETPLACE -> 31
            PRODUCT_REVIEW -> 32
        }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ContextSubtype> = ContextSubtypeAdapter(ContextSubtype::class, Syntax.PROTO_2)

        /**
         * Numbers in the gaps between blocks, such as 16 to 19 or 23, give null, as do 0 to 9 and
         * anything above 32.
         */
        @JvmStatic
        fun fromValue(`value`: Int): ContextSubtype? = when (value) {
            10 -> CONTENT_GENERAL_OR_MIXED
            11 -> CONTENT_ARTICLE
            12 -> CONTENT_VIDEO
            13 -> CONTENT_AUDIO
            14 -> CONTENT_IMAGE
            15 -> CONTENT_USER_GENERATED
            20 -> SOCIAL_GENERAL
            21 -> SOCIAL_EMAIL
            22 -> SOCIAL_CHAT_IM
            30 -> PRODUCT_SELLING
            31 -> PRODUCT_MARKETPLACE
            32 -> PRODUCT_REVIEW
            else -> null
        }
    }
}
