/*
 * A Wire protobuf adapter for the Experiment message, with a string name as field 1 and an
 * ExperimentGroup enum as field 2. Encoding writes both fields, then any unknown fields kept from
 * an earlier decode. Decoding gathers fields by tag and requires both fields to be present. The
 * reverse-writer variant emits the same data in the opposite order, because that writer builds its
 * output from the end backwards.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.experiment.v1.Experiment
import io.privonor.wave.api.shared.experiment.v1.ExperimentGroup
import kotlin.reflect.KClass
import okio.ByteString

public class ExperimentAdapter(
  encoding: FieldEncoding,
  type: KClass<Experiment>,
  syntax: Syntax,
) : ProtoAdapter<Experiment>(
  encoding,
  type,
  "type.googleapis.com/shared.experiment.v1.Experiment",
  syntax,
  null,
  "shared/experiment/v1/experiment.proto"
) {
  public override fun encodedSize(value: Experiment): Int {
    // Starts from the retained unknown bytes, so a re-encoded message keeps fields this adapter
    // does not understand.
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    size += ExperimentGroup.ADAPTER.encodedSizeWithTag(2, value.group)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: Experiment) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ExperimentGroup.ADAPTER.encodeWithTag(writer, 2, value.group)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: Experiment) {
    writer.writeBytes(value.unknownFields)
    ExperimentGroup.ADAPTER.encodeWithTag(writer, 2, value.group)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  public override fun decode(reader: ProtoReader): Experiment {
    var name: String? = null
    var group: ExperimentGroup? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> try {
          group = ExperimentGroup.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // An enum number with no matching constant is kept as an unknown varint instead of
          // failing. group then stays null, and the required check below throws unless a valid tag
          // 2 value appears later.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    // If name or group never arrived, missingRequiredFields is thrown, so a partly decoded
    // Experiment is never returned.
    return Experiment(
      name = name ?: throw missingRequiredFields(name, "name"),
      group = group ?: throw missingRequiredFields(group, "group"),
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction only drops the unknown field bytes. name and group are left as they are.
   */
  public override fun redact(`value`: Experiment): Experiment = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
