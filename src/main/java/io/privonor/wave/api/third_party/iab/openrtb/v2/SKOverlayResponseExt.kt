/*
 * Holds five optional unsigned 32-bit settings of an overlay response extension in an immutable
 * Android protobuf message, with unset fields kept as null rather than zero. Bytes under
 * unrecognised tags are kept in unknownFields and take part in equality, hashing and re-encoding.
 * The constructor hands ADAPTER to the AndroidMessage base class, and CREATOR reuses it for
 * parceling.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.SkOverlayResponseExtAdapter
import okio.ByteString

/**
 * UINT32 values sit in a signed Int, so a wire value of 2^31 or more reads back as negative.
 */
class SKOverlayResponseExt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 0,
  )
  val show: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 1,
  )
  val position: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 2,
  )
  val dismissible: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 3,
  )
  val video_delay: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 4,
  )
  val autoclick: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SKOverlayResponseExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each argument defaults to the current value, so copy(show = 1) changes only show and keeps the
   * other fields and unknownFields.
   */
  fun copy(
    show: Int? = this.show,
    position: Int? = this.position,
    dismissible: Int? = this.dismissible,
    video_delay: Int? = this.video_delay,
    autoclick: Int? = this.autoclick,
    unknownFields: ByteString = this.unknownFields,
  ): SKOverlayResponseExt = SKOverlayResponseExt(
    show, position,
    dismissible, video_delay, autoclick,
    unknownFields,
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SKOverlayResponseExt) return false
    // Extra unrecognised bytes alone are enough to make two messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (show != other.show) return false
    if (position != other.position) return false
    if (dismissible != other.dismissible) return false
    if (video_delay != other.video_delay) return false
    return autoclick == other.autoclick
  }

  override fun hashCode(): Int {
    // The base class caches the hash in hashCode, where 0 means not yet computed, so a hash that
    // truly comes out as 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (show?.hashCode() ?: 0)
      result = result * 37 + (position?.hashCode() ?: 0)
      result = result * 37 + (dismissible?.hashCode() ?: 0)
      result = result * 37 + (video_delay?.hashCode() ?: 0)
      result = result * 37 + (autoclick?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields are skipped: show = 1 and autoclick = 0 with the rest unset prints
    // SKOverlayResponseExt{show=1, autoclick=0}.
    val result = mutableListOf<String>()
    if (show != null) result += """show=$show"""
    if (position != null) result += """position=$position"""
    if (dismissible != null) result += """dismissible=$dismissible"""
    if (video_delay != null) result += """video_delay=$video_delay"""
    if (autoclick != null) result += """autoclick=$autoclick"""
    return result.joinToString(prefix = "SKOverlayResponseExt{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; build instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SKOverlayResponseExt> =
      SkOverlayResponseExtAdapter(FieldEncoding.LENGTH_DELIMITED, SKOverlayResponseExt::class, Syntax.PROTO_2)

    // Declared after ADAPTER because companion fields initialise in order; placed above it,
    // newCreator would receive null.
    @JvmField
    val CREATOR: Parcelable.Creator<SKOverlayResponseExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
