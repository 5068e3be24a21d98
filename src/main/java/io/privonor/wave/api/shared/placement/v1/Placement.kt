/*
 * Defines an immutable protobuf message for a placement, with a required id and type, an optional
 * name and reward, and unknown bytes that are carried through a round trip unchanged. ADAPTER
 * handles serialization, and CREATOR is built from it, so Android parcels use the same protobuf
 * encoding. equals, hashCode and toString all cover every declared field, and equals and hashCode
 * also cover the unknown bytes.
 */
package io.privonor.wave.api.shared.placement.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import io.privonor.wave.PlacementProtoAdapter
import io.privonor.wave.api.shared.reward.v1.Reward
import okio.ByteString
import kotlin.jvm.JvmField

class Placement(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      schemaIndex = 0
  )
  val id: String,
  @field:WireField(
      tag = 2,
      adapter = "io.privonor.wave.api.shared.placement.v1.PlacementType#ADAPTER",
      label = WireField.Label.REQUIRED,
      schemaIndex = 1
  )
  val type: PlacementType,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2
  )
  val name: String? = null,
  @field:WireField(
      tag = 4,
      adapter = "io.privonor.wave.api.shared.reward.v1.Reward#ADAPTER",
      schemaIndex = 3
  )
  val reward: Reward? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Placement, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every parameter defaults to the current value. For example, copy(name = null) keeps the id,
   * type, reward and unknown bytes and clears only the name.
   */
  public fun copy(
    id: String = this.id,
    type: PlacementType = this.type,
    name: String? = this.name,
    reward: Reward? = this.reward,
    unknownFields: ByteString = this.unknownFields
  ): Placement = Placement(id, type, name, reward, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Placement) return false
    // Because the unknown bytes are compared, two placements with the same fields but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (type != other.type) return false
    if (name != other.name) return false
    if (reward != other.reward) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means it has not been computed yet. A
    // hash that truly works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (reward?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id and type are always listed, and name and reward only when they are non-null. For
    // example, a banner with id a prints as Placement{id=a, type=BANNER}.
    result += """id=${sanitize(id)}"""
    result += """type=$type"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (reward != null) result += """reward=$reward"""
    return result.joinToString(prefix = "Placement{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This method is hidden from Kotlin, and a call from Java always throws an AssertionError, so a
   * Placement can only be changed through copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Placement> = PlacementProtoAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Placement::class,
      Syntax.PROTO_2
      )

    private const val serialVersionUID: Long = 0L

    // Parcels are unpacked by decoding their bytes with ADAPTER, so any change to the adapter also
    // changes how the Parcelable is read.
    @JvmField
    public val CREATOR: Parcelable.Creator<Placement> = AndroidMessage.newCreator(ADAPTER)
  }
}
