/*
 * Holds one immutable proto2 message that groups three nested messages: a required AdInfo, a
 * required NetworkInfo and an optional SKAdInfo. ExternalEventRequest can carry it as its
 * additional_info_plain field. ExternalEventAdditionalInfoAdapter, passed to the AndroidMessage
 * base through the companion, encodes and parcels it. equals, hashCode and toString delegate to
 * the nested messages and add the unknown bytes.
 */
package io.privonor.wave.api.external_events.service.v3

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.ExternalEventAdditionalInfoAdapter
import io.privonor.wave.api.shared.external_events.ad_info.v1.AdInfo
import io.privonor.wave.api.shared.external_events.network_info.v1.NetworkInfo
import io.privonor.wave.api.shared.external_events.skad_info.v1.SKAdInfo
import okio.ByteString

public class ExternalEventAdditionalInfo(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.shared.external_events.ad_info.v1.AdInfo#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val ad_info: AdInfo,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.shared.external_events.network_info.v1.NetworkInfo#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val network_info: NetworkInfo,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.shared.external_events.skad_info.v1.SKAdInfo#ADAPTER",
    schemaIndex = 2,
  )
  public val skad_info: SKAdInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ExternalEventAdditionalInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Kotlin code must build changed copies with copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each nested message is replaced as a whole. skad_info can be removed by passing null. The two
   * required fields cannot be null.
   */
  public fun copy(
    ad_info: AdInfo = this.ad_info,
    network_info: NetworkInfo = this.network_info,
    skad_info: SKAdInfo? = this.skad_info,
    unknownFields: ByteString = this.unknownFields,
  ): ExternalEventAdditionalInfo = ExternalEventAdditionalInfo(ad_info, network_info, skad_info, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalEventAdditionalInfo) return false
    // Unknown bytes are compared before any nested message, and a mismatch there short-circuits to
    // false.
    if (unknownFields != other.unknownFields) return false
    if (ad_info != other.ad_info) return false
    if (network_info != other.network_info) return false
    if (skad_info != other.skad_info) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field, where 0 means not computed. An unset skad_info
    // contributes 0 through the nullable hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ad_info.hashCode()
      result = result * 37 + network_info.hashCode()
      result = result * 37 + skad_info.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The required nested messages are always printed, each through its own toString.
    result += """ad_info=$ad_info"""
    result += """network_info=$network_info"""
    // skad_info appears only when set, so its absence leaves no skad_info entry at all.
    if (skad_info != null) result += """skad_info=$skad_info"""
    return result.joinToString(prefix = "ExternalEventAdditionalInfo{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * ADAPTER is length-delimited proto2 and must precede CREATOR, which reads it during companion
     * initialisation.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ExternalEventAdditionalInfo> = ExternalEventAdditionalInfoAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ExternalEventAdditionalInfo::class,
      Syntax.PROTO_2
    )

    /**
     * Rebuilds the message from parceled bytes through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<ExternalEventAdditionalInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
