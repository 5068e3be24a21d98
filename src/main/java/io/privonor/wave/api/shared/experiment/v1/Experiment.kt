/*
 * Pairs a required experiment name with an ExperimentGroup as an immutable Wire proto2 message
 * that can also be used as an Android Parcelable. The group field is encoded through
 * ExperimentGroup.ADAPTER, named in its WireField annotation. ADAPTER here handles the whole
 * message, and CREATOR reads it back from a Parcel.
 */
package io.privonor.wave.api.shared.experiment.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import io.privonor.wave.ExperimentAdapter
import okio.ByteString

class Experiment(
  @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
  val name: String,
  @field:WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.shared.experiment.v1.ExperimentGroup#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
  val group: ExperimentGroup,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Experiment, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so build instances with the constructor or copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance in which omitted arguments keep this object's values, including its
   * unknown fields.
   */
  public fun copy(
    name: String = this.name,
    group: ExperimentGroup = this.group,
    unknownFields: ByteString = this.unknownFields,
  ): Experiment = Experiment(name, group, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Experiment) return false
    // Retained unknown fields count here, so two experiments with the same name and group but
    // different retained bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (group != other.group) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the inherited field; a computed 0 is treated as absent and recomputed
    // on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + group.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The name goes through sanitize, while group is printed by its enum name, for example
    // Experiment{name=a, group=CONTROL}.
    result += """name=${sanitize(name)}"""
    result += """group=$group"""
    return result.joinToString(prefix = "Experiment{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Experiment> = ExperimentAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Experiment::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<Experiment> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
