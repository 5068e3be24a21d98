/*
 * Wire ProtoAdapter that sizes, encodes, decodes and redacts Placement messages with fields id
 * (1), type (2), name (3) and reward (4). Encoding writes id and type always, name and reward only
 * when set, and carries unknownFields so unrecognised data survives a round trip. Decoding
 * collects fields by tag and requires id and type.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.shared.reward.v1.Reward
import okio.ByteString
import kotlin.reflect.KClass

class PlacementProtoAdapter(
  encoding: FieldEncoding,
  clazz: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<Placement>(
  fieldEncoding = encoding,
  type = clazz,
  typeUrl = "type.googleapis.com/shared.placement.v1.Placement",
  syntax = syntax,
  identity = null,
  sourceFile = "shared/placement/v1/placement.proto"
) {
  override fun encodedSize(`value`: Placement): Int {
    // Starts from the byte size of the kept unknown fields and adds each field's tagged size,
    // matching what encode writes.
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    size += PlacementType.ADAPTER.encodedSizeWithTag(2, value.type)
    if (value.name != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
    if (value.reward != null)
        size += Reward.ADAPTER.encodedSizeWithTag(4, value.reward)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Placement) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    PlacementType.ADAPTER.encodeWithTag(writer, 2, value.type)
    if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
    if (value.reward != null)
        Reward.ADAPTER.encodeWithTag(writer, 4, value.reward)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Writing unknownFields first places them after every known field in the output; the null name
   * and reward need no check here because Wire's encodeWithTag writes nothing for null.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: Placement) {
    // Reverse writer: fields are written from last to first
    writer.writeBytes(value.unknownFields)
    Reward.ADAPTER.encodeWithTag(writer, 4, value.reward)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
    PlacementType.ADAPTER.encodeWithTag(writer, 2, value.type)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }

  override fun decode(reader: ProtoReader): Placement {
    var id_: String? = null
    var type_: PlacementType? = null
    var name_: String? = null
    var reward_: Reward? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> id_ = ProtoAdapter.STRING.decode(reader)
        // An enum number this build does not know is stored as an unknown varint field instead of
        // failing the decode, so it is written back unchanged.
        2 -> try {
            type_ = PlacementType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        3 -> name_ = ProtoAdapter.STRING.decode(reader)
        4 -> reward_ = Reward.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A missing id or type makes decoding throw; a tag seen twice keeps the value decoded last.
    return Placement(
      id = id_ ?: throw missingRequiredFields(id_, "id"),
      type = type_ ?: throw missingRequiredFields(type_, "type"),
      name = name_,
      reward = reward_,
      unknownFields = unknownFields
    )
  }

  /**
   * Clears unknown fields and redacts the nested reward, leaving id, type and name as they are.
   */
  override fun redact(`value`: Placement): Placement = value.copy(
    reward = value.reward?.let(Reward.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
