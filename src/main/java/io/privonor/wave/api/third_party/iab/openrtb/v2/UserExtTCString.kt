/*
 * Carries one optional consent string in an immutable Android protobuf message, along with any
 * unrecognised encoded bytes in unknownFields. The constructor passes ADAPTER to the base class,
 * and CREATOR reuses it for parceling, so both paths share one encoding.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.UserExtTCStringAdapter
import okio.ByteString

class UserExtTCString(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  val consent: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<UserExtTCString, Nothing>(ADAPTER, unknownFields) {
  fun copy(consent: String? = this.consent, unknownFields: ByteString = this.unknownFields):
      UserExtTCString = UserExtTCString(consent,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserExtTCString) return false
    if (unknownFields != other.unknownFields) return false
    // Kotlin == on String? compares contents and treats two nulls as equal, so a missing consent
    // matches only another missing one.
    return consent == other.consent
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding, so the order of fields matters; a null consent
      // contributes 0.
      result = result * 37 + (consent?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes the value so that separators inside it cannot be mistaken for the list's
    // own; an unset consent gives UserExtTCString{}.
    if (consent != null) result += """consent=${sanitize(consent)}"""
    return result.joinToString(prefix = "UserExtTCString{", separator = ", ", postfix =
        "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserExtTCString> =
      UserExtTCStringAdapter(FieldEncoding.LENGTH_DELIMITED, UserExtTCString::class, Syntax.PROTO_2)

    @JvmField
    val CREATOR: Parcelable.Creator<UserExtTCString> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
