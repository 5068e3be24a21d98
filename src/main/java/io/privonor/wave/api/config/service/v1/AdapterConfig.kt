/*
 * Holds one immutable proto2 message in which all four fields are optional and default to null: an
 * AdvancedBidding value called name, two strings and a Long named init_timeout. Encoding and
 * Parcel transport go through AdapterConfigAdapter, which the companion hands to the
 * AndroidMessage base. Config holds a list of these, so equality and hashing here feed into
 * Config's own equality and hashing.
 */
package io.privonor.wave.api.config.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.AdapterConfigAdapter
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import okio.ByteString

public class AdapterConfig(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding#ADAPTER",
    schemaIndex = 0,
  )
  public val name: AdvancedBidding? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val app_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val extra: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 3,
  )
  public val init_timeout: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AdapterConfig, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws an AssertionError and is hidden from Kotlin. Use copy with named arguments to
   * change fields.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Passing null explicitly clears a field, for example copy(extra = null). Leaving an argument
   * out keeps the current value.
   */
  public fun copy(
    name: AdvancedBidding? = this.name,
    app_id: String? = this.app_id,
    extra: String? = this.extra,
    init_timeout: Long? = this.init_timeout,
    unknownFields: ByteString = this.unknownFields,
  ): AdapterConfig = AdapterConfig(name, app_id, extra, init_timeout, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AdapterConfig) return false
    // unknownFields is compared first, so configs with identical fields but different unrecognised
    // bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (app_id != other.app_id) return false
    if (extra != other.extra) return false
    if (init_timeout != other.init_timeout) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base-class field, and 0 means not computed. A null field
    // contributes 0 through Kotlin's nullable hashCode. Example: with u as the hash of the unknown
    // bytes and only app_id set, with hash h, the steps give u*37, then u*37*37 + h, then that
    // value times 37 twice.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + app_id.hashCode()
      result = result * 37 + extra.hashCode()
      result = result * 37 + init_timeout.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out entirely, so a config with nothing set prints as AdapterConfig{}.
    if (name != null) result += """name=$name"""
    // sanitize backslash-escapes commas, braces and brackets, so an app_id of a,b prints as
    // app_id=a\,b. This keeps the field list readable.
    if (app_id != null) result += """app_id=${sanitize(app_id)}"""
    if (extra != null) result += """extra=${sanitize(extra)}"""
    if (init_timeout != null) result += """init_timeout=$init_timeout"""
    return result.joinToString(prefix = "AdapterConfig{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * The adapter is built for length-delimited proto2 encoding. It must be initialised before
     * CREATOR, which uses it.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AdapterConfig> = AdapterConfigAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      AdapterConfig::class,
      Syntax.PROTO_2
    )

    /**
     * Restores an AdapterConfig from a Parcel by decoding its bytes through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<AdapterConfig> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
