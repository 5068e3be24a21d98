/*
 * Describes a view event as an immutable proto2 message with a required url and tracking block,
 * both non-null in Kotlin. The companion ADAPTER encodes and decodes it, and CREATOR reuses that
 * adapter for Parcel transfer. equals, hashCode and toString all read url, tracking and the
 * unknownFields left over from decoding.
 */
package io.privonor.wave.api.s2s_wrapper.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.ViewRequestAdapter
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

public class ViewRequest(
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
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ViewRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps its current value, unknownFields included, so the copy carries the
   * same unrecognised tag bytes as the original.
   */
  public fun copy(
    url: String = this.url,
    tracking: TrackingParameters = this.tracking,
    unknownFields: ByteString = this.unknownFields,
  ): ViewRequest = ViewRequest(url, tracking, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ViewRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (tracking != other.tracking) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field after the first non-zero result. tracking contributes
   * through its own hashCode, giving (u*37+url)*37+tracking, which wraps silently on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + tracking.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The url goes through sanitize, while tracking prints through its own toString.
    result += """url=${sanitize(url)}"""
    result += """tracking=$tracking"""
    return result.joinToString(prefix = "ViewRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ViewRequest> = ViewRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ViewRequest::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<ViewRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
