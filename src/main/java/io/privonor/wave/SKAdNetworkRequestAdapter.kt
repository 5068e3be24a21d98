/*
 * Wire adapter that sizes, writes and reads SKAdNetworkRequest messages with fields 1 to 7,
 * keeping unrecognized fields as raw bytes. encodedSize must agree with what encode emits, since
 * Wire uses it to length-prefix a message nested in another. The forward encode writes tags in
 * ascending order, then unknown fields; the reverse encode makes the same calls back to front, so
 * both yield the same byte order. decode gathers values into locals and builds one immutable
 * message at the end.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkFidelityType
import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkRequest

import kotlin.reflect.KClass

import okio.ByteString

/**
 * The superclass gets the type URL and source proto path for this message; null fills the identity
 * slot, so no value counts as a default to omit.
 */
internal class SKAdNetworkRequestAdapter(
  encoding: FieldEncoding,
  kc: KClass<SKAdNetworkRequest>,
  syntax: Syntax
) : ProtoAdapter<SKAdNetworkRequest>(
  encoding, 
  kc, 
  "type.googleapis.com/third_party.iab.openrtb.v2.SKAdNetworkRequest", 
  syntax, 
  null, 
  "third_party/iab/openrtb/v2/ext.proto"
) {
  /**
   * Sums tagged sizes plus unknown bytes; a null string or UINT32 adds zero. A version of "14.0"
   * costs 1 tag byte, 1 length byte and 4 bytes, 6 in all; each repeated string is tagged on its
   * own, while packed fidelities share one tag and length prefix.
   */
  override fun encodedSize(value: SKAdNetworkRequest): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sourceapp)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.skadnetids)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.versions)
    size += SKAdNetworkFidelityType.ADAPTER.asPacked().encodedSizeWithTag(5, value.fidelities)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.sk_overlay)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.productpage)
    return size
  }

  override fun encode(writer: ProtoWriter, value: SKAdNetworkRequest) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sourceapp)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.skadnetids)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.versions)
    SKAdNetworkFidelityType.ADAPTER.asPacked().encodeWithTag(writer, 5, value.fidelities)
    ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.sk_overlay)
    ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.productpage)
    // Unknown fields go last, so re-encoding a decoded message keeps bytes from fields this schema
    // lacks.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so fields go from 7 down to 1 with unknown
   * fields first, landing in the forward order.
   */
  override fun encode(writer: ReverseProtoWriter, value: SKAdNetworkRequest) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.productpage)
    ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.sk_overlay)
    SKAdNetworkFidelityType.ADAPTER.asPacked().encodeWithTag(writer, 5, value.fidelities)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.versions)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.skadnetids)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sourceapp)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
  }

  /**
   * Repeated fields start as empty lists, so absent tags decode to empty lists; singular fields
   * stay null when missing, and a repeated singular tag keeps its last value.
   */
  override fun decode(reader: ProtoReader): SKAdNetworkRequest {
    var version: String? = null
    var sourceapp: String? = null
    val skadnetids = mutableListOf<String>()
    val versions = mutableListOf<String>()
    val fidelities = mutableListOf<SKAdNetworkFidelityType>()
    var sk_overlay: Int? = null
    var productpage: Int? = null
    // forEachTag reads every field and returns the unknown-field bytes gathered by
    // readUnknownField and addUnknownField.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> version = ProtoAdapter.STRING.decode(reader)
        2 -> sourceapp = ProtoAdapter.STRING.decode(reader)
        3 -> skadnetids.add(ProtoAdapter.STRING.decode(reader))
        4 -> versions.add(ProtoAdapter.STRING.decode(reader))
        5 -> try {
          SKAdNetworkFidelityType.ADAPTER.tryDecode(reader, fidelities)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // A number with no matching enum constant is not dropped: it is stored as a varint
          // unknown field under tag 5 and written back on re-encode.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        6 -> sk_overlay = ProtoAdapter.UINT32.decode(reader)
        7 -> productpage = ProtoAdapter.UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SKAdNetworkRequest(
      version = version,
      sourceapp = sourceapp,
      skadnetids = skadnetids,
      versions = versions,
      fidelities = fidelities,
      sk_overlay = sk_overlay,
      productpage = productpage,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction only clears unknownFields; every declared field is copied unchanged.
   */
  override fun redact(value: SKAdNetworkRequest): SKAdNetworkRequest = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
