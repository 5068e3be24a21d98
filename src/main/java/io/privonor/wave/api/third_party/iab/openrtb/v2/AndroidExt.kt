/*
 * Holds an Android extension message with a required unsigned SDK level under tag 1, an optional
 * boolean flag under tag 2, and any unknown field bytes kept from decoding. Instances are
 * immutable, and copy is how changed versions are made. Equality and the hash cover all three
 * parts. The companion adapter serializes the message, and CREATOR lets it be passed as a
 * Parcelable through that same adapter.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.AndroidExtAdapter
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Note: This object is a container for any Android specific OpenRtb extensions.
 *
 * @property api_level  Level of the Android SDK in use.
 *
 * @property play_service_available  Represents whether the Google Play Services are available or not.
 */
class AndroidExt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0
  )
  val api_level: Int,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 1
  )
  val play_service_available: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AndroidExt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Unknown fields take part in equality, so two messages with the same level and flag but
   * different extra bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidExt) return false
    if (unknownFields != other.unknownFields) return false
    if (api_level != other.api_level) return false
    if (play_service_available != other.play_service_available) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that really is 0 is recomputed on every call. Each step multiplies by 37 and adds the next
   * field, and a null flag adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + api_level.hashCode()
      result = result * 37 + play_service_available.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * A null flag is left out, so level 30 with no flag prints as AndroidExt{api_level=30}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """api_level=$api_level"""
    if (play_service_available != null) result +=
        """play_service_available=$play_service_available"""
    return result.joinToString(prefix = "AndroidExt{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This always throws, so Kotlin callers change values with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out takes the current value, including unknownFields.
   */
  fun copy(
    api_level: Int = this.api_level,
    play_service_available: Boolean? = this.play_service_available,
    unknownFields: ByteString = this.unknownFields
  ): AndroidExt = AndroidExt(api_level, play_service_available, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidExt> = AndroidExtAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      AndroidExt::class,
      Syntax.PROTO_2
    )

    private const val serialVersionUID: Long = 0L

    // Parcels are written and read through ADAPTER, so parceling uses the same wire format as
    // serialization.
    @JvmField
    val CREATOR: Parcelable.Creator<AndroidExt> = AndroidMessage.newCreator(ADAPTER)
  }
}
