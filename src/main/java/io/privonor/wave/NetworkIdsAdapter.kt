/*
 * Encodes and decodes the NetworkIds protobuf message with Wire. It writes appid as string field 1
 * and placementid as string field 2, and keeps unrecognized fields as raw bytes. The size
 * calculation and the forward and reverse encoders must agree on tags and fields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.ext.adapter.pangle.v1.NetworkIds
import okio.ByteString
import kotlin.reflect.KClass

class NetworkIdsAdapter(
  encoding: FieldEncoding,
  kc: KClass<NetworkIds>,
  syntax: Syntax
) : ProtoAdapter<NetworkIds>(
  encoding, 
  kc, 
  "type.googleapis.com/ext.adapter.pangle.v1.NetworkIds", 
  syntax, 
  null, 
  "ext/adapter/pangle/v1/ext.proto"
) {
  /**
   * Counts the preserved unknown bytes plus each tagged string.
   */
  override fun encodedSize(`value`: NetworkIds): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.appid)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placementid)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: NetworkIds) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appid)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placementid)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills from the end, so fields are written in the opposite order to give the
   * same byte layout as the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: NetworkIds) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placementid)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appid)
  }

  override fun decode(reader: ProtoReader): NetworkIds {
    var appid: String? = null
    var placementid: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> appid = ProtoAdapter.STRING.decode(reader)
        2 -> placementid = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Decoding without field 1 throws through missingRequiredFields; a missing placementid stays
    // null.
    return NetworkIds(
      appid = appid ?: throw missingRequiredFields(appid, "appid"),
      placementid = placementid,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction only drops unknown fields; appid and placementid are kept.
   */
  override fun redact(`value`: NetworkIds): NetworkIds = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
