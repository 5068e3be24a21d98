/*
 * Describes an SDK build as an immutable proto2 message with three required fields: hash, version
 * and version_code. The companion ADAPTER converts it to and from bytes, and CREATOR reuses that
 * adapter for Parcel transfer. equals, hashCode and toString all consider the three fields plus
 * the unknownFields carried over from decoding.
 */
package io.privonor.wave.api.shared.sdk.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.SdkAdapter
import okio.ByteString

public class SDK(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val hash: String,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val version: String,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.REQUIRED,
    schemaIndex = 2,
  )
  public val version_code: Long,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SDK, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    hash: String = this.hash,
    version: String = this.version,
    version_code: Long = this.version_code,
    unknownFields: ByteString = this.unknownFields,
  ): SDK = SDK(hash, version, version_code, unknownFields)

  /**
   * version and version_code are compared independently, so two messages with the same version
   * string but different codes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SDK) return false
    if (unknownFields != other.unknownFields) return false
    if (hash != other.hash) return false
    if (version != other.version) return false
    if (version_code != other.version_code) return false
    return true
  }

  /**
   * Long.hashCode folds the high and low 32 bits together, so version_code 5 contributes 5. The
   * result is then ((u*37+hash)*37+version)*37+5, wrapping on overflow and cached once non-zero.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hash.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + version_code.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both strings are escaped with sanitize, and version_code prints as a plain number.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """hash=${sanitize(hash)}"""
    result += """version=${sanitize(version)}"""
    result += """version_code=$version_code"""
    return result.joinToString(prefix = "SDK{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SDK> = SdkAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      SDK::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<SDK> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
