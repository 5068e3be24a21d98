/*
 * Wire protobuf adapter for the user-statistics Event message, which has four required fields:
 * device timestamp, tracking parameters, an event type enum and extras. Sizing, writing, reading
 * and redacting of each field are delegated to that type's own ADAPTER, so this class fixes only
 * the tag numbers 1 to 4 and their order. The forward writer emits tags in ascending order
 * followed by the unknown bytes, and the reverse writer emits the mirror of that. Decoding keeps
 * unknown tags and unknown enum numbers as unknown fields, but it throws if any of the four fields
 * is absent.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.missingRequiredFields
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import io.privonor.wave.api.user_statistics.service.v1.Event
import io.privonor.wave.api.user_statistics.service.v1.EventType
import io.privonor.wave.api.user_statistics.service.v1.Extras
import kotlin.reflect.KClass
import okio.ByteString

public class EventAdapter(
  fieldEncoding_: FieldEncoding,
  messageType_: KClass<*>,
  syntax_: Syntax,
) :
    ProtoAdapter<Event>(
  fieldEncoding_,
  messageType_,
  "type.googleapis.com/user_statistics.service.v1.Event",
  syntax_,
  null,
  "user_statistics/service/v1/service.proto"
) {
  public override fun encodedSize(`value`: Event): Int {
    var size = value.unknownFields.size
    size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.device_timestamp)
    size += TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking)
    size += EventType.ADAPTER.encodedSizeWithTag(3, value.type)
    size += Extras.ADAPTER.encodedSizeWithTag(4, value.extras)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: Event): Unit {
    Timestamp.ADAPTER.encodeWithTag(writer, 1, value.device_timestamp)
    TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
    EventType.ADAPTER.encodeWithTag(writer, 3, value.type)
    Extras.ADAPTER.encodeWithTag(writer, 4, value.extras)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: Event): Unit {
    writer.writeBytes(value.unknownFields)
    Extras.ADAPTER.encodeWithTag(writer, 4, value.extras)
    EventType.ADAPTER.encodeWithTag(writer, 3, value.type)
    TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
    Timestamp.ADAPTER.encodeWithTag(writer, 1, value.device_timestamp)
  }

  public override fun decode(reader: ProtoReader): Event {
    var device_timestamp: Timestamp? = null
    var tracking: TrackingParameters? = null
    var type: EventType? = null
    var extras: Extras? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> device_timestamp = Timestamp.ADAPTER.decode(reader)
        2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
        // An enum number this build does not recognise is kept as a varint unknown field, so it
        // survives re-encoding. type stays null in that case, and the build below throws unless a
        // recognised tag-3 value was also read.
        3 -> try {
          type = EventType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        4 -> extras = Extras.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Each missing field raises missingRequiredFields naming that field. For example, an Event
    // carrying only tags 1 to 3 fails on extras.
    return Event(
      device_timestamp = device_timestamp ?: throw missingRequiredFields(device_timestamp,
          "device_timestamp"),
      tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
      type = type ?: throw missingRequiredFields(type, "type"),
      extras = extras ?: throw missingRequiredFields(extras, "extras"),
      unknownFields = unknownFields
    )
  }

  /**
   * type is copied unchanged, the three nested messages pass through their own adapters' redact,
   * and unknown fields are cleared.
   */
  public override fun redact(`value`: Event): Event = value.copy(
    device_timestamp = Timestamp.ADAPTER.redact(value.device_timestamp),
    tracking = TrackingParameters.ADAPTER.redact(value.tracking),
    extras = Extras.ADAPTER.redact(value.extras),
    unknownFields = ByteString.EMPTY
  )
}
