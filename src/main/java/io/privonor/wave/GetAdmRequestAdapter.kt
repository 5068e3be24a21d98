/*
 * Wire protocol buffer adapter for GetAdmRequest, a message with one required string field,
 * auction_id, at tag 1. Sizing, forward encoding, reverse encoding and decoding all handle that
 * field together with the message's unknown fields, so bytes from unrecognised tags are kept
 * through a decode and encode round trip. Redaction clears only those unknown fields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.ssp.service.v1.GetAdmRequest
import kotlin.reflect.KClass
import okio.ByteString

class GetAdmRequestAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, syntax: Syntax) : ProtoAdapter<GetAdmRequest>(fieldEncoding, type, "type.googleapis.com/ssp.service.v1.GetAdmRequest", syntax, null, "ssp/service/v1/service.proto") {
    override fun encodedSize(
        value: GetAdmRequest
    ): Int { var size = value.unknownFields.size; size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.auction_id); return size }

    override fun encode(
        writer: ProtoWriter,
        value: GetAdmRequest
    ) { ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auction_id); writer.writeBytes(value.unknownFields)
 }

    /**
     * The reverse writer fills its buffer from the end, so the unknown fields are written first to
     * land after the tag 1 field, in the same order the forward encoder produces.
     */
    override fun encode(
        writer: ReverseProtoWriter,
        value: GetAdmRequest
    ) { writer.writeBytes(value.unknownFields); ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auction_id)
 }

    override fun decode(
        reader: ProtoReader
    ): GetAdmRequest {
    var auctionId: String? = null
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        -1 -> break

        1 -> auctionId = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    // A message with no tag 1 fails to decode instead of giving an empty auction id; if tag 1
    // appears more than once, the last value wins.
    return GetAdmRequest(
        auction_id = auctionId ?: throw missingRequiredFields(auctionId, "auction_id"),
        unknownFields = unknownFields,
    )
  }

    override fun redact(
        value: GetAdmRequest
    ): GetAdmRequest = value.copy(unknownFields = ByteString.EMPTY)
}
