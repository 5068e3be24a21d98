/*
 * Immutable proto2 message holding optional int32 fields w and h, where null means the field is
 * absent, plus unknown-field bytes. Encoding is done by the BannerAdapter2 held in ADAPTER, which
 * also backs CREATOR for Parcelable use. equals compares all three parts, and hashCode uses 0 for
 * each missing field and caches its result.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.BannerAdapter2
import okio.ByteString
import kotlin.DeprecationLevel

class Banner(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
  )
  val w: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  val h: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Banner, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Passing only one argument keeps the rest, so copy(h = 50) on a 320-wide banner keeps w = 320.
   */
  fun copy(
    w: Int? = this.w,
    h: Int? = this.h,
    unknownFields: ByteString = this.unknownFields,
  ): Banner = Banner(w, h, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Banner) return false
    // Unknown bytes are compared first, so banners with equal w and h but different extra fields
    // differ.
    if (unknownFields != other.unknownFields) return false
    if (w != other.w) return false
    if (h != other.h) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed only while the cache holds 0, and a null field contributes 0 before the
    // next multiply by 37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (w?.hashCode() ?: 0)
      result = result * 37 + (h?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Missing sizes are left out, so Banner(w = 320) prints Banner{w=320} and an empty banner
    // prints Banner{}.
    if (w != null) result += """w=$w"""
    if (h != null) result += """h=$h"""
    return result.joinToString(prefix = "Banner{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * Must be declared before CREATOR, which is built from it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Banner> = BannerAdapter2(FieldEncoding.LENGTH_DELIMITED, Banner::class,
      Syntax.PROTO_2)

    @JvmField
    val CREATOR: Parcelable.Creator<Banner> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
