/*
 * Immutable proto2 message holding one optional SKAdNetwork request plus any unrecognised wire
 * bytes in unknownFields. Equality and hashing cover both, copy stands in for builders when
 * deriving a changed instance, and the companion's ADAPTER and CREATOR serve wire encoding and
 * Android parceling.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.ImpExtAdapter
import kotlin.DeprecationLevel
import kotlin.collections.joinToString
import okio.ByteString

class ImpExt(
  /** Imp for bidding on SkAdNetwork impression */
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkRequest#ADAPTER",
    schemaIndex = 0,
  )
  val skadn: SKAdNetworkRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ImpExt, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImpExt) return false
    if (unknownFields != other.unknownFields) return false
    if (skadn != other.skadn) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode slot, where 0 means not yet computed, so a result
   * that happens to be 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (skadn?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null skadn is left out, so an empty message prints as ImpExt{}.
    if (skadn != null) result += """skadn=$skadn"""
    return result.joinToString(prefix = "ImpExt{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(skadn: SKAdNetworkRequest? = this.skadn, unknownFields: ByteString = this.unknownFields): ImpExt =
      ImpExt(skadn, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ImpExt> = ImpExtAdapter(
      fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
      type = ImpExt::class,
      syntax = Syntax.PROTO_2
    )

    // Parcels are built from ADAPTER, so parcelling uses the same encoding as the wire form.
    @JvmField
    val CREATOR: Parcelable.Creator<ImpExt> = AndroidMessage.newCreator(ADAPTER)
  }
}
