/*
 * Holds two optional flags, present and autoclick, as an immutable proto2 message in which null
 * means the field was not set. The companion ADAPTER handles encoding and decoding, and CREATOR
 * reuses it for Parcel transfer. Equality, hashing and printing look at both flags plus
 * unknownFields.
 */
package io.privonor.wave.api.shared.autostore.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.AutostoreAdapter
import okio.ByteString

public class Autostore(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 0,
  )
  public val present: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 1,
  )
  public val autoclick: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Autostore, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    present: Boolean? = this.present,
    autoclick: Boolean? = this.autoclick,
    unknownFields: ByteString = this.unknownFields,
  ): Autostore = Autostore(present, autoclick, unknownFields)

  /**
   * Null and false are distinct here, so Autostore(present = false) is not equal to Autostore().
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Autostore) return false
    if (unknownFields != other.unknownFields) return false
    if (present != other.present) return false
    if (autoclick != other.autoclick) return false
    return true
  }

  /**
   * Null flags add 0, so a message with both flags unset hashes to u*37*37, where u is the
   * unknownFields hash. The value is cached in the inherited hashCode field.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + present.hashCode()
      result = result * 37 + autoclick.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only set flags appear, so a message with neither flag set prints as Autostore{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (present != null) result += """present=$present"""
    if (autoclick != null) result += """autoclick=$autoclick"""
    return result.joinToString(prefix = "Autostore{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Autostore> = AutostoreAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Autostore::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<Autostore> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
