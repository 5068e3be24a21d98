/*
 * Wire protobuf adapter that sizes, writes, reads and redacts a Coordinate message holding two
 * required floats, x under tag 1 and y under tag 2. The forward writer emits x, y, then the
 * preserved unknown-field bytes. The reverse writer emits the exact mirror of that order because
 * it builds output back to front. Decoding gathers both floats and any unrecognised tags, then
 * rejects the message if either float never arrived.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.missingRequiredFields
import io.privonor.wave.api.shared.coordinate.v1.Coordinate
import kotlin.reflect.KClass
import okio.ByteString

public class CoordinateAdapter(
  fieldEncoding_: FieldEncoding,
  messageType_: KClass<*>,
  syntax_: Syntax,
) :
    ProtoAdapter<Coordinate>(
  fieldEncoding_,
  messageType_,
  "type.googleapis.com/shared.coordinate.v1.Coordinate",
  syntax_,
  null,
  "shared/coordinate/v1/coordinate.proto"
) {
  /**
   * The size is the unknown-field byte count plus each float's combined tag and value length.
   */
  public override fun encodedSize(`value`: Coordinate): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.x)
    size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.y)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: Coordinate): Unit {
    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.x)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.y)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: Coordinate): Unit {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.y)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.x)
  }

  public override fun decode(reader: ProtoReader): Coordinate {
    var x: Float? = null
    var y: Float? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> x = ProtoAdapter.FLOAT.decode(reader)
        2 -> y = ProtoAdapter.FLOAT.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Both floats are required, so a message carrying only tag 1 throws missingRequiredFields
    // naming y.
    return Coordinate(
      x = x ?: throw missingRequiredFields(x, "x"),
      y = y ?: throw missingRequiredFields(y, "y"),
      unknownFields = unknownFields
    )
  }

  /**
   * x and y are kept, and only the unknown fields are dropped.
   */
  public override fun redact(`value`: Coordinate): Coordinate = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
