/*
 * Wire enum of seven content contexts numbered 1 to 7. value and fromValue are hand-written
 * inverse mappings that must be kept in step.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.ContentContextAdapter
import kotlin.jvm.JvmStatic

enum class ContentContext : WireEnum {
    VIDEO,
    GAME,
    MUSIC,
    APPLICATION,
    TEXT,
    OTHER,
    CONTEXT_UNKNOWN,
    ;

    /**
     * CONTEXT_UNKNOWN is 7, not 0. No constant has 0, so fromValue(0) gives null, and no default
     * is passed to the adapter.
     */
    override val `value`: Int
        get() = when (this) {
            VIDEO -> 1
            GAME -> 2
            MUSIC -> 3
            APPLICATION -> 4
            TEXT -> 5
            OTHER -> 6
            CONTEXT_UNKNOWN -> 7
        }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ContentContext> = ContentContextAdapter(ContentContext::class, Syntax.PROTO_2)

        @JvmStatic
        fun fromValue(`value`: Int): ContentContext? = when (value) {
            1 -> VIDEO
            2 -> GAME
            3 -> MUSIC
            4 -> APPLICATION
            5 -> TEXT
            6 -> OTHER
            7 -> CONTEXT_UNKNOWN
            else -> null
        }
    }
}
