/*
 * Serialises and parses the Autostore protobuf message with Wire. The message holds two optional
 * booleans at tags 1 and 2, plus any unrecognised fields. encodedSize, both encode overloads and
 * decode must agree on these tags. A null field adds no bytes and is not written, and decode
 * leaves a field null when its tag is absent. Unknown fields are kept as raw bytes, so they
 * survive a decode and encode round trip.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.shared.autostore.v1.Autostore
import kotlin.reflect.KClass
import okio.ByteString

public class AutostoreAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<Autostore>(
  encoding,
  type,
  "type.googleapis.com/shared.autostore.v1.Autostore",
  syntax,
  null,
  "shared/autostore/v1/autostore.proto"
) {
  public override fun encodedSize(`value`: Autostore): Int = value.unknownFields.size + 
      BOOL.encodedSizeWithTag(1, value.present) + 
      BOOL.encodedSizeWithTag(2, value.autoclick)

  public override fun encode(writer: ProtoWriter, `value`: Autostore) {
    BOOL.encodeWithTag(writer, 1, value.present)
    BOOL.encodeWithTag(writer, 2, value.autoclick)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer back to front, so fields are written in the opposite order
   * and end up as tag 1, tag 2, then unknown fields.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: Autostore) {
    writer.writeBytes(value.unknownFields)
    BOOL.encodeWithTag(writer, 2, value.autoclick)
    BOOL.encodeWithTag(writer, 1, value.present)
  }

  public override fun decode(reader: ProtoReader): Autostore {
    var present: Boolean? = null
    var autoclick: Boolean? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> present = BOOL.decode(reader)
        2 -> autoclick = BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Autostore(
      present = present,
      autoclick = autoclick,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction keeps both booleans and drops only the unknown bytes.
   */
  public override fun redact(`value`: Autostore): Autostore = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
