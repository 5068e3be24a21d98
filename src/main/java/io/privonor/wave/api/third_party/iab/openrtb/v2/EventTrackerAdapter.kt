/*
 * Converts the EventTracker message between protobuf bytes and its class, with event under tag 1,
 * method under tag 2 and url under tag 3. Decode tolerates enum numbers that the local enums lack
 * by keeping them as unknown fields. It fails when no valid method arrived. encodedSize must match
 * encode. redact only drops unknown bytes, since no field here is a nested message.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import kotlin.reflect.KClass
import okio.ByteString

public class EventTrackerAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<NativeResponse.EventTracker>(encoding, kc, "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.EventTracker", syntax, null, "third_party/iab/openrtb/v2/core.proto") {
  public override fun decode(reader: ProtoReader): NativeResponse.EventTracker {
    var event : EventType? = null
    var method : EventTrackingMethod? = null
    var url : kotlin.String? = null
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        // An enum number with no matching constant is not an error. It is re-added as an unknown
        // varint field under the same tag, so event stays null but re-encoding still writes the
        // original number.
        1 -> try {
          event = EventType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> try {
          method = EventTrackingMethod.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        3 -> url = ProtoAdapter.STRING.decode(reader)
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFieldBytes = reader.endMessageAndGetUnknownFields(unknownFields)
    // method is required. If tag 2 was absent, or held only an unrecognized number as handled
    // above, the exception built by missingRequiredFields is thrown and nothing is returned.
    return NativeResponse.EventTracker(
      event = event,
      method = method ?: throw missingRequiredFields(method, "method"),
      url = url,
      unknownFields = unknownFieldBytes
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: NativeResponse.EventTracker): Unit {
    EventType.ADAPTER.encodeWithTag(writer, 1, value.event)
    EventTrackingMethod.ADAPTER.encodeWithTag(writer, 2, value.method)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: NativeResponse.EventTracker): Int {
    var size = value.unknownFields.size
    size += EventType.ADAPTER.encodedSizeWithTag(1, value.event)
    size += EventTrackingMethod.ADAPTER.encodedSizeWithTag(2, value.method)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
    return size
  }

  public override fun redact(`value`: NativeResponse.EventTracker): NativeResponse.EventTracker =
      value.copy(
    unknownFields = ByteString.EMPTY
  )

  /**
   * The reverse writer prepends each field. Writing the unknown bytes first and then the tags in
   * descending order yields the same layout as the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: NativeResponse.EventTracker):
      Unit {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
    EventTrackingMethod.ADAPTER.encodeWithTag(writer, 2, value.method)
    EventType.ADAPTER.encodeWithTag(writer, 1, value.event)
  }
}
