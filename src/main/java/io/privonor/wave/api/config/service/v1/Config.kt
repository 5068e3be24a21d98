/*
 * Holds one immutable proto2 message that combines an optional TCF value, a repeated list of
 * AdapterConfig entries and three optional Boolean flags. The list arrives as a constructor
 * parameter and is stored as an immutable copy in a body property, while the other fields are
 * constructor properties. Serialization and Parcel transport run through ConfigProtoAdapter, which
 * is set in the companion. The nested list takes part in equals, hashCode and toString like every
 * other field.
 */
package io.privonor.wave.api.config.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import io.privonor.wave.ConfigProtoAdapter
import okio.ByteString

public class Config(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.config.service.v1.TCF#ADAPTER",
    schemaIndex = 0,
  )
  public val tcf: TCF? = null,
  adapter_configs: List<AdapterConfig> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2,
  )
  public val log_enabled: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3,
  )
  public val cmp_available: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4,
  )
  public val ad_prefs_button_visible: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Config, Nothing>(ADAPTER, unknownFields) {
  /**
   * The repeated field carries its WireField annotation here rather than on the constructor
   * parameter, because the stored value is the copy made below and not the list the caller passed
   * in.
   */
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.config.service.v1.AdapterConfig#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * A copy is stored so that later changes to the caller's list cannot alter this message. The
   * field name is passed along so that a failure can name the field.
   */
  public val adapter_configs: List<AdapterConfig> = immutableCopyOf("adapter_configs", adapter_configs)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * By default the already-copied list is passed back in, so the new Config makes its own copy of
   * it again.
   */
  public fun copy(
    tcf: TCF? = this.tcf,
    adapter_configs: List<AdapterConfig> = this.adapter_configs,
    log_enabled: Boolean? = this.log_enabled,
    cmp_available: Boolean? = this.cmp_available,
    ad_prefs_button_visible: Boolean? = this.ad_prefs_button_visible,
    unknownFields: ByteString = this.unknownFields,
  ): Config = Config(tcf, adapter_configs, log_enabled, cmp_available, ad_prefs_button_visible, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Config) return false
    if (unknownFields != other.unknownFields) return false
    if (tcf != other.tcf) return false
    // List equality is element by element and depends on order, so the same AdapterConfig entries
    // in a different order make the configs unequal.
    if (adapter_configs != other.adapter_configs) return false
    if (log_enabled != other.log_enabled) return false
    if (cmp_available != other.cmp_available) return false
    if (ad_prefs_button_visible != other.ad_prefs_button_visible) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tcf.hashCode()
      // An empty list still contributes its list hash here, even though toString omits it.
      result = result * 37 + adapter_configs.hashCode()
      result = result * 37 + log_enabled.hashCode()
      result = result * 37 + cmp_available.hashCode()
      result = result * 37 + ad_prefs_button_visible.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (tcf != null) result += """tcf=$tcf"""
    // An empty list is treated like an unset field and not printed. Each entry prints through
    // AdapterConfig's own toString.
    if (adapter_configs.isNotEmpty()) result += """adapter_configs=$adapter_configs"""
    // The Boolean flags are printed only when set. A flag holding false still appears, as
    // log_enabled=false.
    if (log_enabled != null) result += """log_enabled=$log_enabled"""
    if (cmp_available != null) result += """cmp_available=$cmp_available"""
    if (ad_prefs_button_visible != null) result += """ad_prefs_button_visible=$ad_prefs_button_visible"""
    return result.joinToString(prefix = "Config{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * ADAPTER is declared ahead of CREATOR so that it is non-null when newCreator reads it. It is
     * configured for length-delimited proto2.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Config> = ConfigProtoAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Config::class,
      Syntax.PROTO_2
    )

    /**
     * Rebuilds a Config from a Parcel by decoding bytes with ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Config> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
