/*
 * Pairs four event kinds with their proto2 integer values. ADAPTER, an EventTypeAdapter2, handles
 * wire encoding, and fromValue turns decoded numbers back into constants.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.EventTypeAdapter2
import kotlin.jvm.JvmStatic

enum class EventType(
    override val value: Int
) : WireEnum {
    IMPRESSION(1),

    VIEWABLE_MRC_50(2),

    VIEWABLE_MRC_100(3),

    VIEWABLE_VIDEO_50(4),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EventType> = EventTypeAdapter2(
            EventType::class,
            Syntax.PROTO_2
        )

        @JvmStatic
        fun fromValue(value: Int): EventType? = when (value) {
            1 -> IMPRESSION
            2 -> VIEWABLE_MRC_50
            3 -> VIEWABLE_MRC_100
            4 -> VIEWABLE_VIDEO_50
            else -> null
        }
    }
}
