/*
 * Serializes and parses SKAdInfo messages in protobuf wire format through Wire's ProtoAdapter. The
 * six fields map to tags 1 through 6: tag 3 holds the SKAdNetworkFidelityType enum and the others
 * hold strings. encodedSize, both encode overloads and decode must agree on those tag numbers and
 * types. All of them carry unknownFields along, so bytes from unrecognised fields survive a decode
 * followed by a re-encode.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import io.privonor.wave.api.shared.external_events.skad_info.v1.SKAdInfo
import io.privonor.wave.api.shared.skan.v1.SKAdNetworkFidelityType

import kotlin.reflect.KClass

import okio.ByteString

internal class SKAdInfoAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<SKAdInfo>(
  fieldEncoding,
  type,
  "type.googleapis.com/shared.external_events.skad_info.v1.SKAdInfo",
  syntax,
  null,
  "shared/external_events/skad_info/v1/skad_info.proto"
) {
  /**
   * Null fields add nothing, so the size is the unknown bytes plus the tagged encoding of each
   * present field.
   */
  public override fun encodedSize(value: SKAdInfo): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.skadnetwork_id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_identifier)
    size += SKAdNetworkFidelityType.ADAPTER.encodedSizeWithTag(3, value.fidelity_type)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.skadnetwork_version)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.custom_product_page_id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.source_app_id)
    return size
  }

  /**
   * Known fields go out in ascending tag order, followed by the preserved unknown bytes.
   */
  public override fun encode(writer: ProtoWriter, `value`: SKAdInfo) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.skadnetwork_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_identifier)
    SKAdNetworkFidelityType.ADAPTER.encodeWithTag(writer, 3, value.fidelity_type)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.skadnetwork_version)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.custom_product_page_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source_app_id)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so writing the unknown bytes first and then
   * tags 6 down to 1 yields the same byte order as the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: SKAdInfo) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source_app_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.custom_product_page_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.skadnetwork_version)
    SKAdNetworkFidelityType.ADAPTER.encodeWithTag(writer, 3, value.fidelity_type)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_identifier)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.skadnetwork_id)
  }

  /**
   * Fields start as null and stay null when their tag never appears, and a repeated tag keeps the
   * last value read. Any other tag is kept in unknownFields.
   */
  public override fun decode(reader: ProtoReader): SKAdInfo {
    var skadnetwork_id: String? = null
    var source_identifier: String? = null
    var fidelity_type: SKAdNetworkFidelityType? = null
    var skadnetwork_version: String? = null
    var custom_product_page_id: String? = null
    var source_app_id: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> skadnetwork_id = ProtoAdapter.STRING.decode(reader)
        2 -> source_identifier = ProtoAdapter.STRING.decode(reader)
        // An enum number not defined in SKAdNetworkFidelityType is stored back as an unknown
        // varint under tag 3 instead of failing, and fidelity_type is not set from it.
        3 -> try {
          fidelity_type = SKAdNetworkFidelityType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        4 -> skadnetwork_version = ProtoAdapter.STRING.decode(reader)
        5 -> custom_product_page_id = ProtoAdapter.STRING.decode(reader)
        6 -> source_app_id = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SKAdInfo(
      skadnetwork_id = skadnetwork_id,
      source_identifier = source_identifier,
      fidelity_type = fidelity_type,
      skadnetwork_version = skadnetwork_version,
      custom_product_page_id = custom_product_page_id,
      source_app_id = source_app_id,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction only drops unknownFields; all six known fields are copied unchanged.
   */
  public override fun redact(`value`: SKAdInfo): SKAdInfo = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
