/*
 * Holds the click request as an immutable proto2 message: a required url and tracking block, plus
 * two optional flags, direct_click_url and autoclick, that stay null when unset. The companion
 * ADAPTER does all encoding and decoding. CREATOR reuses that adapter, so a Parcel round trip is
 * an encode followed by a decode. equals, hashCode and toString read the four fields plus any
 * unknownFields kept from decoding.
 */
package io.privonor.wave.api.s2s_wrapper.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.ClickRequestAdapter
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

public class ClickRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val url: String,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val tracking: TrackingParameters,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2,
  )
  public val direct_click_url: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3,
  )
  public val autoclick: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ClickRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers. A call that still reaches it, for example from Java, always throws
   * AssertionError, so create instances through the constructor or copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    url: String = this.url,
    tracking: TrackingParameters = this.tracking,
    direct_click_url: Boolean? = this.direct_click_url,
    autoclick: Boolean? = this.autoclick,
    unknownFields: ByteString = this.unknownFields,
  ): ClickRequest = ClickRequest(url, tracking, direct_click_url, autoclick, unknownFields)

  /**
   * unknownFields is compared first, so two requests with matching fields still differ when only
   * one of them kept extra tag bytes. A null flag is not equal to false.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClickRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (tracking != other.tracking) return false
    if (direct_click_url != other.direct_click_url) return false
    if (autoclick != other.autoclick) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. Null
   * flags add 0, so with both flags unset the result is ((u*37+url)*37+tracking)*37*37, wrapping
   * on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + tracking.hashCode()
      result = result * 37 + direct_click_url.hashCode()
      result = result * 37 + autoclick.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Required fields always print and null flags are left out: autoclick = true with
   * direct_click_url unset prints ClickRequest{url=..., tracking=..., autoclick=true}. The url is
   * escaped by sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """url=${sanitize(url)}"""
    result += """tracking=$tracking"""
    if (direct_click_url != null) result += """direct_click_url=$direct_click_url"""
    if (autoclick != null) result += """autoclick=$autoclick"""
    return result.joinToString(prefix = "ClickRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClickRequest> = ClickRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ClickRequest::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<ClickRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
