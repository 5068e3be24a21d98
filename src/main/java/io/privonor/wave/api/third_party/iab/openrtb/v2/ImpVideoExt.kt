/*
 * Immutable proto2 message with two optional unsigned 32-bit fields, rewarded and storekit, plus
 * unrecognised wire bytes kept in unknownFields. Equality and the cached hash cover all three,
 * toString lists only the fields that are set, copy derives changed instances in place of
 * builders, and the companion's ADAPTER and CREATOR handle wire encoding and Android parceling.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.ImpVideoExtProtoAdapter
import kotlin.DeprecationLevel
import kotlin.collections.joinToString
import okio.ByteString

class ImpVideoExt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 0,
  )
  val rewarded: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 1,
  )
  val storekit: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ImpVideoExt, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImpVideoExt) return false
    // Unknown bytes take part, so two messages with equal fields but different unrecognised data
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (rewarded != other.rewarded) return false
    if (storekit != other.storekit) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // 0 means not yet computed, so a hash that comes out as 0 is redone on each call; starting
    // from the unknownFields hash h, rewarded=1 with storekit null yields (h*37+1)*37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (rewarded?.hashCode() ?: 0)
      result = result * 37 + (storekit?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (rewarded != null) result += """rewarded=$rewarded"""
    if (storekit != null) result += """storekit=$storekit"""
    return result.joinToString(prefix = "ImpVideoExt{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so copy(storekit = 1) keeps rewarded and
   * unknownFields as they are.
   */
  fun copy(
    rewarded: Int? = this.rewarded,
    storekit: Int? = this.storekit,
    unknownFields: ByteString = this.unknownFields,
  ): ImpVideoExt = ImpVideoExt(rewarded, storekit, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ImpVideoExt> = ImpVideoExtProtoAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ImpVideoExt::class,
      Syntax.PROTO_2
    )

    @JvmField
    val CREATOR: Parcelable.Creator<ImpVideoExt> = AndroidMessage.newCreator(ADAPTER)
  }
}
