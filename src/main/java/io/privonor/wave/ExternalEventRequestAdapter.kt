/*
 * Wire protobuf adapter that converts ExternalEventRequest to and from the wire format using four
 * tags: device timestamp (1), tracking (2), raw additional info bytes (3) and a structured
 * additional info message (4). decode gathers fields by tag in any order and builds the message
 * only at the end, so it fails there if timestamp or tracking never appeared. Tags it does not
 * recognize are kept as unknown fields, and both encoders write them back. The forward and reverse
 * encoders emit the same bytes from opposite ends, and encodedSize must add up to exactly what
 * they write.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.external_events.service.v3.ExternalEventAdditionalInfo
import io.privonor.wave.api.external_events.service.v3.ExternalEventRequest
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import kotlin.reflect.KClass
import okio.ByteString

class ExternalEventRequestAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ExternalEventRequest>(
  fieldEncoding,
  messageType, 
  "type.googleapis.com/external_events.service.v3.ExternalEventRequest",
  syntax,
  null,
  "external_events/service/v3/service.proto"
) {

  override fun decode(reader: ProtoReader): ExternalEventRequest {
    var `device_timestamp`: Timestamp? = null
    var `tracking`: TrackingParameters? = null
    var `additional_info`: ByteString? = null
    var `additional_info_plain`: ExternalEventAdditionalInfo? = null

    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> device_timestamp = Timestamp.ADAPTER.decode(reader)
        2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
        3 -> additional_info = ProtoAdapter.BYTES.decode(reader)
        4 -> additional_info_plain = ExternalEventAdditionalInfo.ADAPTER.decode(reader)
        else -> {
          // Buffers the unrecognized field so endMessageAndGetUnknownFields can return it, and
          // continue moves straight to the next tag.
          reader.readUnknownField(tag)
          continue
        }
      }
    }
    // Must receive the token from beginMessage once the loop ends; it returns the bytes of every
    // skipped field so a re-encode keeps them.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    // Required fields are checked only after all tags are read, and a repeated tag simply
    // overwrites the earlier value, so the last occurrence wins.
    return ExternalEventRequest(
      device_timestamp = device_timestamp ?: throw missingRequiredFields(device_timestamp, "device_timestamp"),
      tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
      additional_info = additional_info,
      additional_info_plain = additional_info_plain,
      unknownFields = unknownFields,
    )
  }

  override fun encode(writer: ProtoWriter, `value`: ExternalEventRequest) {
    Timestamp.ADAPTER.encodeWithTag(writer, 1, value.device_timestamp)
    TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
    // encodeWithTag writes nothing for a null value, so the absent optional fields 3 and 4 add no
    // bytes.
    ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.additional_info)
    ExternalEventAdditionalInfo.ADAPTER.encodeWithTag(writer, 4, value.additional_info_plain)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Must equal the byte count the encoders produce, because enclosing messages use it for length
   * prefixes.
   */
  override fun encodedSize(`value`: ExternalEventRequest): Int =
    value.unknownFields.size + 
    Timestamp.ADAPTER.encodedSizeWithTag(1, value.device_timestamp) + 
    TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking) + 
    ProtoAdapter.BYTES.encodedSizeWithTag(3, value.additional_info) + 
    ExternalEventAdditionalInfo.ADAPTER.encodedSizeWithTag(4, value.additional_info_plain)

  /**
   * Redacts the nested timestamp, tracking and plain info messages and drops unknown fields, but
   * copy leaves the additional_info bytes unchanged.
   */
  override fun redact(`value`: ExternalEventRequest): ExternalEventRequest = value.copy(
    device_timestamp = Timestamp.ADAPTER.redact(value.device_timestamp),
    tracking = TrackingParameters.ADAPTER.redact(value.tracking),
    additional_info_plain = value.additional_info_plain?.let { ExternalEventAdditionalInfo.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY,
  )

  /**
   * ReverseProtoWriter fills its output from the end, so writing unknown fields first and then
   * tags 4 down to 1 gives the same byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ExternalEventRequest) {
    writer.writeBytes(value.unknownFields)
    ExternalEventAdditionalInfo.ADAPTER.encodeWithTag(writer, 4, value.additional_info_plain)
    ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.additional_info)
    TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
    Timestamp.ADAPTER.encodeWithTag(writer, 1, value.device_timestamp)
  }
}
