/*
 * Immutable proto2 message carrying a single required string, idfv, together with unrecognised
 * wire bytes in unknownFields. Because idfv is non-null, every instance has it set, and equals,
 * hashCode and toString use it without null checks; copy derives changed instances, and the
 * companion's ADAPTER and CREATOR handle encoding and parceling.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.IosExtAdapter
import kotlin.DeprecationLevel
import kotlin.collections.joinToString
import okio.ByteString

class IosExt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  val idfv: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<IosExt, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IosExt) return false
    if (unknownFields != other.unknownFields) return false
    if (idfv != other.idfv) return false
    return true
  }

  /**
   * Cached in the inherited hashCode slot; a zero result is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + idfv.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // idfv is always printed and goes through Wire's sanitize helper rather than being inserted
    // raw.
    result += """idfv=${sanitize(idfv)}"""
    return result.joinToString(prefix = "IosExt{", separator = ", ", postfix = "}")
  }

  /**
   * Hidden from Kotlin callers and always throws AssertionError; use copy to derive a modified
   * message.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(idfv: String = this.idfv, unknownFields: ByteString = this.unknownFields): IosExt =
      IosExt(idfv, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<IosExt> = IosExtAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      IosExt::class,
      Syntax.PROTO_2
    )

    @JvmField
    val CREATOR: Parcelable.Creator<IosExt> = AndroidMessage.newCreator(ADAPTER)
  }
}
