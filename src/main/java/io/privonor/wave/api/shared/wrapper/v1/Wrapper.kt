/*
 * Immutable proto2 message carrying two required strings, type and version, plus any unknown-field
 * bytes. Serialization goes through the WrapperAdapter held in ADAPTER, and Parcelable support is
 * built on that same adapter. equals and hashCode both cover the unknown fields as well as the two
 * strings, and the hash is cached after its first computation.
 */
package io.privonor.wave.api.shared.wrapper.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.WrapperAdapter
import okio.ByteString
import kotlin.DeprecationLevel

class Wrapper(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  val type: String,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  val version: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Wrapper, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so copy is the only way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(version = "2") keeps type and the
   * unknown fields.
   */
  fun copy(
    type: String = this.type,
    version: String = this.version,
    unknownFields: ByteString = this.unknownFields,
  ): Wrapper = Wrapper(type, version, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Wrapper) return false
    // Unknown fields count toward equality, so two wrappers with equal type and version but
    // different extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (version != other.version) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so a hash that really computes to 0 is recomputed on every
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + version.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=${sanitize(type)}"""
    result += """version=${sanitize(version)}"""
    // Produces text such as Wrapper{type=a, version=1}; both strings pass through sanitize first.
    return result.joinToString(prefix = "Wrapper{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * CREATOR reads ADAPTER during companion initialization, so ADAPTER must stay declared above
     * it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Wrapper> = WrapperAdapter(FieldEncoding.LENGTH_DELIMITED, Wrapper::class,
      Syntax.PROTO_2)

    @JvmField
    val CREATOR: Parcelable.Creator<Wrapper> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
