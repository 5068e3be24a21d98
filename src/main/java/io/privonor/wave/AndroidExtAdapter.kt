/*
 * Serializes and parses the AndroidExt message with Wire: api_level is a required uint32 in field
 * 1, and play_service_available is an optional bool in field 2. Decoding collects unrecognised
 * tags as unknown fields, and both encoders write them back after the known fields. The reverse
 * encoder emits the same pieces in opposite order, because its writer prepends.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.third_party.iab.openrtb.v2.AndroidExt
import okio.ByteString
import kotlin.reflect.KClass

class AndroidExtAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<AndroidExt>(
  fieldEncoding,
  type,
  "type.googleapis.com/third_party.iab.openrtb.v2.AndroidExt",
  syntax,
  null,
  "third_party/iab/openrtb/v2/ext.proto"
) {
  override fun decode(reader0: ProtoReader): AndroidExt {
    var api_level: kotlin.Int? = null
    var play_service_available: kotlin.Boolean? = null
    val reader = reader0
    val token = reader.beginMessage()
    while (true) {
        when (val tag = reader.nextTag()) {
            -1 -> break
            // UINT32 is held in a Kotlin Int, so values above Int.MAX_VALUE come back as negative
            // numbers.
            1 -> api_level = ProtoAdapter.UINT32.decode(reader)
            2 -> play_service_available = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
        }
    }
    // The message has to be closed to get its unknown fields before the object can be built.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return AndroidExt(
        api_level = api_level ?: throw missingRequiredFields(api_level, "api_level"),
        play_service_available = play_service_available,
        unknownFields = unknownFields,
    )
  }

  override fun encode(writer: ProtoWriter, value: AndroidExt) {
    val ext = value
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, ext.api_level)
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, ext.play_service_available)
    writer.writeBytes(ext.unknownFields)
  }

  override fun encodedSize(value: AndroidExt): kotlin.Int {
    val ext = value
    var size = ext.unknownFields.size
    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, ext.api_level)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(2, ext.play_service_available)
    return size
  }

  /**
   * Only the unknown fields are cleared; both known fields are kept.
   */
  override fun redact(value: AndroidExt): AndroidExt = value.copy(unknownFields = ByteString.EMPTY)

  override fun encode(writer: ReverseProtoWriter, value: AndroidExt) {
    val ext = value
    writer.writeBytes(ext.unknownFields)
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, ext.play_service_available)
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, ext.api_level)
  }
}
