/*
 * Serialises and parses the ClickRequest message with Wire, keeping tags 1 to 4 consistent across
 * size, both encoders and decode. url and tracking are required and the two flags are optional.
 * redact strips nested tracking data and unknown bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.s2s_wrapper.service.v1.ClickRequest
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import kotlin.reflect.KClass
import okio.ByteString

public class ClickRequestAdapter(encoding: FieldEncoding, kClass: KClass<ClickRequest>, syntax: Syntax) : ProtoAdapter<ClickRequest>(encoding, kClass, "type.googleapis.com/s2s_wrapper.service.v1.ClickRequest", syntax, null, "s2s_wrapper/service/v1/service.proto") {
  override fun encodedSize(value: ClickRequest): Int {
    // Null flags contribute zero bytes, and the sum must match encode's output exactly.
    val res = value.unknownFields.size + STRING.encodedSizeWithTag(1, value.url) + TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking) + BOOL.encodedSizeWithTag(3, value.direct_click_url) + BOOL.encodedSizeWithTag(4, value.autoclick)
    return res
  }

  override fun encode(writer: ProtoWriter, value: ClickRequest) {
    STRING.encodeWithTag(writer, 1, value.url)
    TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
    BOOL.encodeWithTag(writer, 3, value.direct_click_url)
    BOOL.encodeWithTag(writer, 4, value.autoclick)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Written in reverse tag order because ReverseProtoWriter prepends, which gives the same bytes
   * as the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, value: ClickRequest) {
    writer.writeBytes(value.unknownFields)
    BOOL.encodeWithTag(writer, 4, value.autoclick)
    BOOL.encodeWithTag(writer, 3, value.direct_click_url)
    TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
    STRING.encodeWithTag(writer, 1, value.url)
  }

  override fun decode(reader: ProtoReader): ClickRequest {
    // This token closes the message later in endMessageAndGetUnknownFields.
    val token = reader.beginMessage()
    var url: String? = null
    var tracking: TrackingParameters? = null
    var autoclick: Boolean? = null
    var directClickUrl: Boolean? = null
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) {
        break
      }
      when (tag) {
        1 -> url = STRING.decode(reader)
        2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
        // Tag 3 fills directClickUrl and tag 4 fills autoclick, so the variable order above
        // differs from tag order.
        3 -> directClickUrl = BOOL.decode(reader)
        4 -> autoclick = BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    // Throws through missingRequiredFields if url or tracking never arrived. The arguments follow
    // tag order, so directClickUrl precedes autoclick.
    return ClickRequest(
      url ?: throw missingRequiredFields(url, "url"),
      tracking ?: throw missingRequiredFields(tracking, "tracking"),
      directClickUrl,
      autoclick,
      unknownFields
    )
  }

  /**
   * Only tracking is redacted; url and both flags are kept unchanged.
   */
  override fun redact(value: ClickRequest): ClickRequest = value.copy(
    tracking = TrackingParameters.ADAPTER.redact(value.tracking),
    unknownFields = ByteString.EMPTY
  )
}
