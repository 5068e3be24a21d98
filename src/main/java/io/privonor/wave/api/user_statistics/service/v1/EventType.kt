/*
 * Lists the event kinds with their wire numbers. fromValue maps 0 and 1 to their constants and
 * returns null for any other number, so fromValue(2) gives null rather than throwing.
 */
package io.privonor.wave.api.user_statistics.service.v1

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.EventTypeAdapter

public enum class EventType(
  public override val `value`: Int,
) : WireEnum {
  EVENT_TYPE_UNSPECIFIED(0),
  EVENT_TYPE_DAILY_OPEN(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventType> = EventTypeAdapter(EventType::class, Syntax.PROTO_2,
        EVENT_TYPE_UNSPECIFIED)

    @JvmStatic
    public fun fromValue(`value`: Int): EventType? = when (value) {
      0 -> EVENT_TYPE_UNSPECIFIED
      1 -> EVENT_TYPE_DAILY_OPEN
      else -> null
    }
  }
}
