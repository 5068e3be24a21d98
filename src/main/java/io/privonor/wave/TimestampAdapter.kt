/*
 * A Wire ProtoAdapter for Timestamp, with field 1 an int64 milliseconds value and field 2 an
 * optional int32 offset. The encoders write both fields by tag and keep any unknown fields. decode
 * accepts tags in any order, collects unknown tags, and rejects a message that has no
 * milliseconds.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import okio.ByteString
import kotlin.reflect.KClass

class TimestampAdapter(
  encoding: FieldEncoding,
  kc: KClass<Timestamp>,
  syntax: Syntax,
) : ProtoAdapter<Timestamp>(
  encoding,
  kc,
  "type.googleapis.com/shared.timestamp.v1.Timestamp",
  syntax,
  null,
  "shared/timestamp/v1/timestamp.proto"
) {
  /**
   * For a null offset, encodedSizeWithTag returns 0 and encodeWithTag writes nothing, so this size
   * matches what encode writes.
   */
  override fun encodedSize(`value`: Timestamp): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.milliseconds)
    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.offset)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Timestamp) {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.milliseconds)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.offset)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so fields go in the reverse of the forward
   * encode to produce the same byte order.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: Timestamp) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.offset)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.milliseconds)
  }

  override fun decode(reader: ProtoReader): Timestamp {
    var milliseconds: Long? = null
    var offset: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If a tag appears twice, the later value overwrites the earlier one.
        1 -> milliseconds = ProtoAdapter.INT64.decode(reader)
        2 -> offset = ProtoAdapter.INT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Timestamp(
      milliseconds = milliseconds ?: throw missingRequiredFields(milliseconds, "milliseconds"),
      offset = offset,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction only drops unknown fields and leaves milliseconds and offset as they are.
   */
  override fun redact(`value`: Timestamp): Timestamp = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
