/*
 * Converts RequestAdResponse.MintegralParams to and from protobuf bytes, with two required strings
 * at tags 1 and 2. Unrecognized fields are kept as raw bytes through a decode and encode round
 * trip. decode collects both strings and fails if either is absent. The forward and reverse
 * encoders emit tag 1, tag 2 and then the unknown bytes, encodedSize totals exactly those bytes,
 * and redact drops the unknown bytes.
 */
package io.privonor.wave.api.ssp.service.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse.MintegralParams
import kotlin.reflect.KClass
import okio.ByteString

class MintegralParamsAdapter(fieldEncoding: FieldEncoding, kotlinClass:KClass<*>, syntax:Syntax):ProtoAdapter<MintegralParams> (fieldEncoding, kotlinClass, "type.googleapis.com/ssp.service.v1.RequestAdResponse.MintegralParams", syntax, null, "ssp/service/v1/service.proto") {
override fun decode(reader:ProtoReader):MintegralParams {
  val unknownFields = reader.beginMessage()
  var placement_id: String? = null
  var unit_id: String? = null
  while(true) {
    val nextTag = reader.nextTag()
    when(nextTag) {
      -1 -> break
      1 -> placement_id = ProtoAdapter.STRING.decode(reader)
      2 -> unit_id = ProtoAdapter.STRING.decode(reader)
      else -> reader.readUnknownField(nextTag)
    }
  }
  val unknownFieldsAndGetUnknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
  // Both strings are required and are checked left to right, so a stream missing both reports only
  // placement_id.
  return MintegralParams(placement_id?:throw missingRequiredFields(placement_id, "placement_id"), unit_id?:throw missingRequiredFields(unit_id, "unit_id"), unknownFieldsAndGetUnknownFields)
}
override fun encode(protoWriter:ProtoWriter, mintegralParams:MintegralParams) {
  ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, mintegralParams.placement_id)
  ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, mintegralParams.unit_id)
  protoWriter.writeBytes(mintegralParams.unknownFields)
}
override fun encodedSize(mintegralParams:MintegralParams):Int {
  val encodedSize:Int = mintegralParams.unknownFields.size
  // The sum must match what encode writes, which is two tagged strings plus the retained unknown
  // bytes. Term order does not matter.
  return ProtoAdapter.STRING.encodedSizeWithTag(2, mintegralParams.unit_id) + encodedSize +
  ProtoAdapter.STRING.encodedSizeWithTag(1, mintegralParams.placement_id)
}
override fun redact(mintegralParams:MintegralParams):MintegralParams {
  return mintegralParams.copy(unknownFields = ByteString.EMPTY)
}
override fun encode(reverseProtoWriter:ReverseProtoWriter, mintegralParams:MintegralParams) {
  // Calls run in the opposite order of the forward encode because the reverse writer prepends each
  // write, so the finished bytes read tag 1, tag 2, then unknown fields.
  reverseProtoWriter.writeBytes(mintegralParams.unknownFields)
  ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 2, mintegralParams.unit_id)
  ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 1, mintegralParams.placement_id)
}
}
