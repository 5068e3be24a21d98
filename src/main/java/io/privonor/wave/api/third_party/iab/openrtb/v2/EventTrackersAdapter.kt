/*
 * Reads and writes the native EventTrackers message: a required event enum under tag 1 and a
 * repeated method enum under tag 2. decode tolerates enum numbers that have no constant by keeping
 * them as unknown varint fields under the original tag, so re-encoding emits them again. A message
 * lacking a usable tag 1 cannot be decoded. encode, encodedSize and the reverse encode list the
 * same two fields and must stay in step.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest.EventTrackers
import kotlin.reflect.KClass
import okio.ByteString

public class EventTrackersAdapter(
  fieldEncoding: FieldEncoding,
  kc: KClass<EventTrackers>,
  syntax: Syntax,
) : ProtoAdapter<EventTrackers>(
  fieldEncoding,
  kc,
  "type.googleapis.com/third_party.iab.openrtb.v2.NativeRequest.EventTrackers",
  syntax,
  null,
  "third_party/iab/openrtb/v2/core.proto"
) {
  public override fun decode(reader: ProtoReader): EventTrackers {
    var event: EventType? = null
    val methods = mutableListOf<EventTrackingMethod>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // An unrecognized enum number, say 99, is not an error: it is stored as unknown tag 1 with
        // value 99, and event keeps whatever it held before.
        1 -> try {
          event = EventType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> try {
          // tryDecode appends each recognized method to the list; an unknown number goes to the
          // unknown fields instead, so the list skips it.
          EventTrackingMethod.ADAPTER.tryDecode(reader, methods)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    // If no known event was read, including when the only tag-1 value was unrecognized, decoding
    // fails through missingRequiredFields naming event.
    return EventTrackers(
      event = event ?: throw missingRequiredFields(event, "event"),
      methods = methods,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, value: EventTrackers) {
    EventType.ADAPTER.encodeWithTag(writer, 1, value.event)
    // asRepeated writes one tagged entry per element; an empty list writes nothing.
    EventTrackingMethod.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.methods)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(value: EventTrackers): Int = 
    value.unknownFields.size +
    EventType.ADAPTER.encodedSizeWithTag(1, value.event) +
    EventTrackingMethod.ADAPTER.asRepeated().encodedSizeWithTag(2, value.methods)

  public override fun redact(value: EventTrackers): EventTrackers = value.copy(
    unknownFields = ByteString.EMPTY
  )

  /**
   * The order is the reverse of encode, so the buffer, filled from the end, reads event, then
   * methods, then unknown fields.
   */
  public override fun encode(writer: ReverseProtoWriter, value: EventTrackers) {
    writer.writeBytes(value.unknownFields)
    EventTrackingMethod.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.methods)
    EventType.ADAPTER.encodeWithTag(writer, 1, value.event)
  }
}
