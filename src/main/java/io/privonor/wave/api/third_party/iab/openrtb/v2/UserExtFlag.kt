/*
 * Wraps a single optional unsigned consent number in an immutable Android protobuf message.
 * Unrecognised tags are kept in unknownFields and are compared, hashed and re-encoded with it.
 * ADAPTER, which the constructor passes to the base class, drives encoding and, through CREATOR,
 * parceling.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.UserExtFlagAdapter
import okio.ByteString

class UserExtFlag(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 0,
  )
  val consent: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<UserExtFlag, Nothing>(ADAPTER, unknownFields) {
  /**
   * Leaving out consent keeps the current value, while passing null clears it.
   */
  fun copy(consent: Int? = this.consent, unknownFields: ByteString = this.unknownFields):
      UserExtFlag = UserExtFlag(consent,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserExtFlag) return false
    if (unknownFields != other.unknownFields) return false
    return consent == other.consent
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode field and is computed only while that field
    // is 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (consent?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (consent != null) result += """consent=$consent"""
    return result.joinToString(prefix = "UserExtFlag{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError, so instances come from the constructor or
   * copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserExtFlag> =
      UserExtFlagAdapter(FieldEncoding.LENGTH_DELIMITED, UserExtFlag::class, Syntax.PROTO_2)

    @JvmField
    val CREATOR: Parcelable.Creator<UserExtFlag> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    // The constructor does not apply this constant: an unset consent stays null, so readers choose
    // for themselves whether to fall back to 0.
    const val DEFAULT_CONSENT: Int = 0
  }
}
