/*
 * Groups a list of experiments.v1 Experiment messages with an optional partition number into an
 * immutable Wire proto2 message that is also Parcelable. Each list element is encoded with
 * Experiment.ADAPTER under tag 2. ADAPTER handles the whole message, and CREATOR reads it back
 * from a Parcel.
 */
package io.privonor.wave.api.shared.experiments.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import io.privonor.wave.ExperimentsProtoAdapter
import okio.ByteString

class Experiments(
  @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
  val partition: Int? = null,
  list: List<Experiment> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Experiments, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
        tag = 2,
        adapter = "io.privonor.wave.api.shared.experiments.v1.Experiment#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
  /**
   * The list is stored through Wire's immutableCopyOf, so the message keeps its own read-only list
   * rather than the caller's.
   */
  val list: List<Experiment> = immutableCopyOf("list", list)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * A list passed here goes through the constructor again, so it is handled the same way as at
   * construction.
   */
  public fun copy(
    partition: Int? = this.partition,
    list: List<Experiment> = this.list,
    unknownFields: ByteString = this.unknownFields,
  ): Experiments = Experiments(partition, list, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Experiments) return false
    if (unknownFields != other.unknownFields) return false
    if (partition != other.partition) return false
    if (list != other.list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An absent partition adds 0, the same as partition 0, whose hash is 0. Those two cases
      // therefore hash alike, while equals still tells them apart.
      result = result * 37 + (partition?.hashCode() ?: 0)
      result = result * 37 + list.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An absent partition and an empty list are left out, so an empty message prints as
    // Experiments{}.
    if (partition != null) result += """partition=$partition"""
    if (list.isNotEmpty()) result += """list=$list"""
    return result.joinToString(prefix = "Experiments{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Experiments> = ExperimentsProtoAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Experiments::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<Experiments> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
