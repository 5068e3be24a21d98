/*
 * Holds one immutable proto2 event with three required fields: a Timestamp, TrackingParameters and
 * an opaque data ByteString. The companion defines the adapter inline. Encoding writes the nested
 * messages through their own adapters, and decoding rejects input that lacks any of the three
 * fields. Redaction runs the nested messages through their adapters' redact and drops the unknown
 * bytes, but leaves data as it is.
 */
package io.privonor.wave.api.inspect.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.missingRequiredFields
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

public class InspectEvent(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val timestamp: Timestamp,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val tracking: TrackingParameters,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REQUIRED,
    schemaIndex = 2,
  )
  public val data: ByteString,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<InspectEvent, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is invisible from Kotlin. Use copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * None of the arguments may be null, which matches the three required labels.
   */
  public fun copy(
    timestamp: Timestamp = this.timestamp,
    tracking: TrackingParameters = this.tracking,
    data: ByteString = this.data,
    unknownFields: ByteString = this.unknownFields,
  ): InspectEvent = InspectEvent(timestamp, tracking, data, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InspectEvent) return false
    // Unknown bytes, the nested messages and the data bytes are all compared by value.
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (tracking != other.tracking) return false
    if (data != other.data) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base field, where 0 means not yet computed. data contributes its
    // ByteString content hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + tracking.hashCode()
      result = result * 37 + data.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // All three fields are required, so each is printed unconditionally. data prints in okio's hex
    // form.
    result += """timestamp=$timestamp"""
    result += """tracking=$tracking"""
    result += """data=$data"""
    return result.joinToString(prefix = "InspectEvent{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * ADAPTER must be initialised before CREATOR, which reads it. The type URL and the proto path
     * are metadata for the base ProtoAdapter.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<InspectEvent> = object : ProtoAdapter<InspectEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      InspectEvent::class,
      "type.googleapis.com/inspect.service.v1.InspectEvent",
      Syntax.PROTO_2,
      null,
      "inspect/service/v1/service.proto"
    ) {
      // Required proto2 fields are counted even when empty. An empty data field still costs 2
      // bytes: key 26, from (3 shl 3) or 2, and a length of 0. The nested messages add their own
      // tag, length prefix and body.
      public override fun encodedSize(`value`: InspectEvent): Int {
        var size = value.unknownFields.size
        size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.timestamp)
        size += TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.data)
        return size
      }

      // Writes the fields in tag order 1, 2, 3 and then appends the preserved unknown bytes
      // verbatim.
      public override fun encode(writer: ProtoWriter, `value`: InspectEvent) {
        Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
        TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so the fields go in reversed: unknown bytes
      // first, then 3, 2, 1. The result is byte-identical to the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: InspectEvent) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data)
        TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
        Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
      }

      // The locals start as null so that the required checks below can tell whether a field was
      // seen. A repeated tag overwrites the earlier value rather than merging it, so the last
      // occurrence wins.
      public override fun decode(reader: ProtoReader): InspectEvent {
        var timestamp: Timestamp? = null
        var tracking: TrackingParameters? = null
        var data: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = Timestamp.ADAPTER.decode(reader)
            2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
            3 -> data = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Arguments are evaluated in order, so input with only tag 1 fails on tracking. The thrown
        // exception is built by missingRequiredFields and names the absent field.
        return InspectEvent(
          timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
          tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
          data = data ?: throw missingRequiredFields(data, "data"),
          unknownFields = unknownFields
        )
      }

      // timestamp and tracking are replaced by their redacted forms and the unknown bytes are
      // cleared. The data bytes pass through unchanged.
      public override fun redact(`value`: InspectEvent): InspectEvent = value.copy(
        timestamp = Timestamp.ADAPTER.redact(value.timestamp),
        tracking = TrackingParameters.ADAPTER.redact(value.tracking),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Restores an InspectEvent from a Parcel by decoding with the inline ADAPTER. A parcel missing
     * a required field fails in decode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<InspectEvent> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixes the Java serialization version id at a constant value.
     */
    private const val serialVersionUID: Long = 0L
  }
}
