/*
 * Holds one immutable proto2 request with a required device Timestamp, required
 * TrackingParameters, and two optional forms of extra data: additional_info as raw bytes and
 * additional_info_plain as a structured ExternalEventAdditionalInfo. The constructor accepts
 * either, both or neither. ExternalEventRequestAdapter, set in the companion and passed to the
 * AndroidMessage base, handles encoding and Parcel transport. All four fields and the unknown
 * bytes define equality and hashing.
 */
package io.privonor.wave.api.external_events.service.v3

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.ExternalEventRequestAdapter
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

public class ExternalEventRequest(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val device_timestamp: Timestamp,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val tracking: TrackingParameters,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 2,
  )
  public val additional_info: ByteString? = null,
  @field:WireField(
    tag = 4,
    adapter = "io.privonor.wave.api.external_events.service.v3.ExternalEventAdditionalInfo#ADAPTER",
    schemaIndex = 3,
  )
  public val additional_info_plain: ExternalEventAdditionalInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ExternalEventRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin. Use copy to change fields.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value. Setting one extra-data field through copy leaves
   * the other one untouched, so clearing it needs an explicit null.
   */
  public fun copy(
    device_timestamp: Timestamp = this.device_timestamp,
    tracking: TrackingParameters = this.tracking,
    additional_info: ByteString? = this.additional_info,
    additional_info_plain: ExternalEventAdditionalInfo? = this.additional_info_plain,
    unknownFields: ByteString = this.unknownFields,
  ): ExternalEventRequest = ExternalEventRequest(device_timestamp, tracking, additional_info, additional_info_plain, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalEventRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (device_timestamp != other.device_timestamp) return false
    if (tracking != other.tracking) return false
    // The raw bytes compare by content through ByteString equality, not by reference.
    if (additional_info != other.additional_info) return false
    if (additional_info_plain != other.additional_info_plain) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base field, where 0 means not computed. Each unset optional field
    // adds 0, so with neither extra-data field set the last two steps only multiply by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_timestamp.hashCode()
      result = result * 37 + tracking.hashCode()
      result = result * 37 + additional_info.hashCode()
      result = result * 37 + additional_info_plain.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """device_timestamp=$device_timestamp"""
    result += """tracking=$tracking"""
    // The raw extra bytes print in okio's ByteString form, showing their hex rather than decoded
    // content.
    if (additional_info != null) result += """additional_info=$additional_info"""
    // The structured form prints through ExternalEventAdditionalInfo.toString.
    if (additional_info_plain != null) result += """additional_info_plain=$additional_info_plain"""
    return result.joinToString(prefix = "ExternalEventRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * ADAPTER uses length-delimited proto2. It is declared before CREATOR because CREATOR reads it
     * when the companion initialises.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ExternalEventRequest> = ExternalEventRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ExternalEventRequest::class,
      Syntax.PROTO_2
    )

    /**
     * Decodes parceled bytes back into an ExternalEventRequest with ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<ExternalEventRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
