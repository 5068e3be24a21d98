/*
 * Converts RequestAdResponse.MetaParams to and from protobuf bytes. The message has one required
 * string at tag 1, and any fields this adapter does not know are carried along as raw bytes.
 * decode builds the message from a reader, and the two encode methods write it forward or
 * back-to-front in the same final byte order. encodedSize predicts how many bytes those writes
 * produce, and redact strips the retained unknown bytes.
 */
package io.privonor.wave.api.ssp.service.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse.MetaParams
import kotlin.reflect.KClass
import okio.ByteString

class MetaParamsAdapter(fieldEncoding: FieldEncoding, kotlinClass:KClass<*>, syntax:Syntax):ProtoAdapter<MetaParams> (fieldEncoding, kotlinClass, "type.googleapis.com/ssp.service.v1.RequestAdResponse.MetaParams", syntax, null, "ssp/service/v1/service.proto") {
override fun decode(reader:ProtoReader):MetaParams {
  val unknownFields = reader.beginMessage()
  var placement_id: String? = null
  while(true) {
    val nextTag = reader.nextTag()
    when(nextTag) {
      -1 -> break
      1 -> placement_id = ProtoAdapter.STRING.decode(reader)
      else -> reader.readUnknownField(nextTag)
    }
  }
  val unknownFieldsAndGetUnknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
  // A stream without tag 1 fails here instead of yielding a message with no placement_id. If tag 1
  // appears more than once, the last value read wins.
  return MetaParams(placement_id?:throw missingRequiredFields(placement_id, "placement_id"), unknownFieldsAndGetUnknownFields)
}
override fun encode(protoWriter:ProtoWriter, metaParams:MetaParams) {
  ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, metaParams.placement_id)
  protoWriter.writeBytes(metaParams.unknownFields)
}
override fun encodedSize(metaParams:MetaParams):Int {
  return metaParams.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, metaParams.placement_id)
}
override fun redact(metaParams:MetaParams):MetaParams {
  return metaParams.copy(unknownFields = ByteString.EMPTY)
}
override fun encode(reverseProtoWriter:ReverseProtoWriter, metaParams:MetaParams) {
  // The reverse writer fills its buffer from the end, so writing the unknown bytes first and tag 1
  // last gives the same output order as the forward encode: tag 1, then unknown bytes.
  reverseProtoWriter.writeBytes(metaParams.unknownFields)
  ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 1, metaParams.placement_id)
}
}
