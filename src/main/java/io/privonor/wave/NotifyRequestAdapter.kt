/*
 * Encodes, sizes, decodes and redacts the billing-tracker NotifyRequest message as protobuf
 * through Wire. Each of its three fields, timestamp (tag 1), tracking (tag 2) and encrypted
 * billing (tag 3), is handed to that field's own adapter. Fields with tags this adapter does not
 * know are kept as raw bytes and written back out, so a round trip preserves them. All three known
 * fields are required on decode.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import kotlin.reflect.KClass
import okio.ByteString

public class NotifyRequestAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<NotifyRequest>(
  encoding, 
  type, 
  "type.googleapis.com/billing_tracker.service.v1.NotifyRequest", 
  syntax, 
  null, 
  "billing_tracker/service/v1/billing_tracker_service.proto"
) {
  public override fun encodedSize(`value`: NotifyRequest): Int {
    // Starts from the length of the kept unknown bytes, then adds each field's size including its
    // tag and length prefix.
    var size = value.unknownFields.size
    size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.timestamp)
    size += TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking)
    size += AuctionBillingEncrypted.ADAPTER.encodedSizeWithTag(3, value.billing)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: NotifyRequest) {
    Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
    TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
    AuctionBillingEncrypted.ADAPTER.encodeWithTag(writer, 3, value.billing)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so fields go in descending tag order with
   * the unknown bytes first; the output still reads as tags 1, 2, 3 followed by the unknown bytes.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: NotifyRequest) {
    writer.writeBytes(value.unknownFields)
    AuctionBillingEncrypted.ADAPTER.encodeWithTag(writer, 3, value.billing)
    TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
    Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
  }

  public override fun decode(reader: ProtoReader): NotifyRequest {
    var timestamp: Timestamp? = null
    var tracking: TrackingParameters? = null
    var billing: AuctionBillingEncrypted? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> timestamp = Timestamp.ADAPTER.decode(reader)
        2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
        3 -> billing = AuctionBillingEncrypted.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A message lacking any of the three tags fails here with the library's missing-field
    // exception rather than yielding a partial request.
    return NotifyRequest(
      timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
      tracking = tracking ?: throw missingRequiredFields(tracking, "tracking"),
      billing = billing ?: throw missingRequiredFields(billing, "billing"),
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction is delegated to each field's adapter, and the unknown bytes are dropped.
   */
  public override fun redact(`value`: NotifyRequest): NotifyRequest = value.copy(
    timestamp = Timestamp.ADAPTER.redact(value.timestamp),
    tracking = TrackingParameters.ADAPTER.redact(value.tracking),
    billing = AuctionBillingEncrypted.ADAPTER.redact(value.billing),
    unknownFields = ByteString.EMPTY
  )
}
