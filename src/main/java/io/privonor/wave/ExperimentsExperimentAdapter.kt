/*
 * Encodes and decodes the protobuf message shared.experiments.v1.Experiment with Wire. It has
 * three required strings, name (tag 1), group (tag 2) and type (tag 3), and keeps unrecognised
 * fields as raw bytes. The size method and both encoders must cover the same tags, or encodedSize
 * stops matching the emitted bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.missingRequiredFields
import io.privonor.wave.api.shared.experiments.v1.Experiment
import kotlin.reflect.KClass
import okio.ByteString

public class ExperimentsExperimentAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<Experiment>(
  fieldEncoding,
  type,
  "type.googleapis.com/shared.experiments.v1.Experiment",
  syntax,
  null,
  "shared/experiments/v1/experiments.proto"
) {
  public override fun encodedSize(`value`: Experiment): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.group)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: Experiment) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so fields go in backwards: unknown fields
   * first, then tags 3, 2 and 1. This yields the same byte order as the forward encoder.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: Experiment) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  public override fun decode(reader: ProtoReader): Experiment {
    var name: String? = null
    var group: String? = null
    var type: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> group = ProtoAdapter.STRING.decode(reader)
        3 -> type = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A message missing any of the three tags fails here. A repeated tag keeps its last value,
    // since each decode overwrites the variable.
    return Experiment(
      name = name ?: throw missingRequiredFields(name, "name"),
      group = group ?: throw missingRequiredFields(group, "group"),
      type = type ?: throw missingRequiredFields(type, "type"),
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction drops only the unknown fields and keeps all three strings.
   */
  public override fun redact(`value`: Experiment): Experiment = value.copy(unknownFields = ByteString.EMPTY)
}
