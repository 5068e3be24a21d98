/*
 * Holds the device extension message: optional platform parts, an app-tracking status enum, two
 * strings and device info, plus the unknown-field bytes that are carried through. DeviceExtAdapter
 * encodes and decodes it, and CREATOR reuses that adapter for Parcelable. equals and hashCode
 * cover the six fields and unknownFields, while toString lists only the non-null fields.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Each WireField tag is the field's wire number, schemaIndex follows declaration order from 0 to
 * 5, and the adapter string names the ProtoAdapter used for that field.
 */
public class DeviceExt(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.AndroidExt#ADAPTER",
    schemaIndex = 0,
  )
  public val android: AndroidExt? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.IosExt#ADAPTER",
    schemaIndex = 1,
  )
  public val ios: IosExt? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceExt${'$'}Atts#ADAPTER",
    schemaIndex = 2,
  )
  public val atts: DeviceExt.Atts? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  public val ifv: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
  )
  public val sanitized_carrier: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceInfo#ADAPTER",
    schemaIndex = 5,
  )
  public val device_info: DeviceInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DeviceExt, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError; build changed instances with copy
   * instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every default is the current value, so naming one argument changes only that field and keeps
   * the rest, unknownFields included.
   */
  public fun copy(
    android: AndroidExt? = this.android,
    ios: IosExt? = this.ios,
    atts: DeviceExt.Atts? = this.atts,
    ifv: String? = this.ifv,
    sanitized_carrier: String? = this.sanitized_carrier,
    device_info: DeviceInfo? = this.device_info,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceExt = DeviceExt(android, ios, atts, ifv, sanitized_carrier, device_info, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceExt) return false
    // Unknown bytes are compared too, so two messages with equal fields but different
    // carried-through bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (android != other.android) return false
    if (ios != other.ios) return false
    if (atts != other.atts) return false
    if (ifv != other.ifv) return false
    if (sanitized_carrier != other.sanitized_carrier) return false
    if (device_info != other.device_info) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on each call. Each step multiplies by 37 and adds the
    // next field, and a null field adds 0 through Kotlin's null-safe hashCode. With all six fields
    // null the result is the unknownFields hash times 37 six times, wrapping on Int overflow.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + android.hashCode()
      result = result * 37 + ios.hashCode()
      result = result * 37 + atts.hashCode()
      result = result * 37 + ifv.hashCode()
      result = result * 37 + sanitized_carrier.hashCode()
      result = result * 37 + device_info.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (android != null) result += """android=$android"""
    if (ios != null) result += """ios=$ios"""
    if (atts != null) result += """atts=$atts"""
    // String fields go through sanitize before joining, while message and enum fields print with
    // their own toString.
    if (ifv != null) result += """ifv=${sanitize(ifv)}"""
    if (sanitized_carrier != null) result += """sanitized_carrier=${sanitize(sanitized_carrier)}"""
    if (device_info != null) result += """device_info=$device_info"""
    return result.joinToString(prefix = "DeviceExt{", separator = ", ", postfix = "}")
  }

  /**
   * The app-tracking status, with wire numbers 0 to 3.
   */
  public enum class Atts(
    override val `value`: Int,
  ) : WireEnum {
    NOT_DETERMINED(0),

    RESTRICTED(1),

    DENIED(2),

    AUTHORIZED(3);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Atts> = DeviceAttsAdapter(Atts::class, Syntax.PROTO_2, NOT_DETERMINED)

      @JvmStatic
      public fun fromValue(`value`: Int): Atts? = when (value) {
        0 -> NOT_DETERMINED
        1 -> RESTRICTED
        2 -> DENIED
        3 -> AUTHORIZED
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceExt> = DeviceExtAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceExt::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<DeviceExt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
