/*
 * Wire enum adapter for EventType: the base EnumAdapter reads and writes the varint, and fromValue
 * maps each decoded int to its constant.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.user_statistics.service.v1.EventType
import kotlin.reflect.KClass

public class EventTypeAdapter(
  enumClass: KClass<EventType>,
  syntax: Syntax,
  default: EventType? = null,
) : EnumAdapter<EventType>(enumClass, syntax, default) {
  override fun fromValue(`value`: Int): EventType? = EventType.fromValue(value)
}
