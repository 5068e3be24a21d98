/*
 * Describes an experiment by three required strings, name, group and type, as an immutable Wire
 * proto2 message that can also be parcelled on Android. Unlike the experiment.v1 Experiment, the
 * group here is free text rather than an enum value. ADAPTER encodes the message, and CREATOR
 * rebuilds it from a Parcel through that adapter.
 */
package io.privonor.wave.api.shared.experiments.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import io.privonor.wave.ExperimentsExperimentAdapter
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
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
  val group: String,
  @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 2,
    )
  val type: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Experiment, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so create instances with the constructor or copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each omitted argument keeps its current value, so copy(type = "b") changes only type and keeps
   * name, group and the unknown fields.
   */
  public fun copy(
    name: String = this.name,
    group: String = this.group,
    type: String = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): Experiment = Experiment(name, group, type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Experiment) return false
    // Unknown fields are compared before the declared ones, so they affect equality.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (group != other.group) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Folds the fields in declaration order with a multiplier of 37. Unknown fields u, then name
      // n, group g and type t give ((u*37+n)*37+g)*37+t in Int arithmetic, which wraps on
      // overflow.
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + group.hashCode()
      result = result * 37 + type.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // All three strings pass through sanitize before being joined into Experiment{name=...,
    // group=..., type=...}.
    result += """name=${sanitize(name)}"""
    result += """group=${sanitize(group)}"""
    result += """type=${sanitize(type)}"""
    return result.joinToString(prefix = "Experiment{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Experiment> = ExperimentsExperimentAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Experiment::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<Experiment> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
