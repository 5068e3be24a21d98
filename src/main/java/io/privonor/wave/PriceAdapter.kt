/*
 * A Wire protobuf adapter for Price, a message whose only known field is the double raw under tag
 * 1. Tags it doesn't know are carried as raw bytes, so re-encoding keeps them.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.ssp.service.v1.Price
import kotlin.reflect.KClass
import okio.ByteString

class PriceAdapter(
  encoding: FieldEncoding,
  type: KClass<Price>,
  syntax: Syntax
) : ProtoAdapter<Price>(encoding, type, "type.googleapis.com/ssp.service.v1.Price", syntax, null, "ssp/service/v1/price.proto") {
  override fun encodedSize(`value`: Price): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.raw)
    return size
  }

  /**
   * Writes field 1 first, then the unknown bytes.
   */
  override fun encode(writer: ProtoWriter, `value`: Price) {
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.raw)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A reverse writer fills its buffer from the end, so the steps run in the opposite order to
   * produce the same bytes as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: Price) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.raw)
  }

  /**
   * raw stays null when tag 1 is absent. If tag 1 appears more than once, the last value wins.
   * forEachTag returns the unknown fields collected by readUnknownField.
   */
  override fun decode(reader: ProtoReader): Price {
    var raw: Double? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> raw = ProtoAdapter.DOUBLE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Price(
      raw = raw,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction drops only the unknown fields and keeps raw.
   */
  override fun redact(`value`: Price): Price = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
