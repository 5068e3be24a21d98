/*
 * Converts the OpenRTB impression extension between its object form and protobuf bytes, with one
 * known field, skadn, under tag 1. The size, both encode methods and decode must all use the same
 * tag number, so a change to one has to be made in all of them. Bytes under any other tag are kept
 * as unknownFields during decoding and written after skadn, so they survive a round trip.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import io.privonor.wave.api.third_party.iab.openrtb.v2.ImpExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkRequest

import okio.ByteString

import kotlin.reflect.KClass

public class ImpExtAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ImpExt>(
  fieldEncoding,
  type,
  "type.googleapis.com/third_party.iab.openrtb.v2.ImpExt",
  syntax,
  null,
  "third_party/iab/openrtb/v2/ext.proto"
) {
  public override fun encodedSize(`value`: ImpExt): Int {
    var size = value.unknownFields.size
    // A null skadn adds nothing here and is skipped by both encode methods, so an empty extension
    // costs only its unknown fields.
    size += SKAdNetworkRequest.ADAPTER.encodedSizeWithTag(1, value.skadn)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: ImpExt) {
    SKAdNetworkRequest.ADAPTER.encodeWithTag(writer, 1, value.skadn)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: ImpExt) {
    // The reverse writer fills its buffer from the end, so writing unknown fields first puts them
    // last in the output, matching the forward encoder.
    writer.writeBytes(value.unknownFields)
    SKAdNetworkRequest.ADAPTER.encodeWithTag(writer, 1, value.skadn)
  }

  public override fun decode(reader: ProtoReader): ImpExt {
    var skadn: SKAdNetworkRequest? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If tag 1 appears more than once, the later message replaces the earlier one instead of
        // being merged with it.
        1 -> skadn = SKAdNetworkRequest.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ImpExt(
      skadn = skadn,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction clears the unknown fields and redacts skadn through its own adapter; a null skadn
   * stays null.
   */
  public override fun redact(`value`: ImpExt): ImpExt = value.copy(
    skadn = value.skadn?.let { SKAdNetworkRequest.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )
}
