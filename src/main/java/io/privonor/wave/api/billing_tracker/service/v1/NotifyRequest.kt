/*
 * Holds one immutable proto2 request made of three required parts: a Timestamp, TrackingParameters
 * and an AuctionBillingEncrypted payload, plus any unrecognised bytes read off the wire. Each
 * instance passes the companion ADAPTER to its AndroidMessage base, so protobuf encoding and
 * Parcel round trips both go through NotifyRequestAdapter. Changed values come only from copy.
 * equals, hashCode and toString treat the three fields together with unknownFields as the value of
 * the message.
 */
package io.privonor.wave.api.billing_tracker.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.NotifyRequestAdapter
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import okio.ByteString

public class NotifyRequest(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val timestamp: Timestamp,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val tracking: TrackingParameters,
  @field:WireField(
    tag = 3,
    adapter = "io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 2,
  )
  public val billing: AuctionBillingEncrypted,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<NotifyRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin callers, so the only way to get a changed instance is
   * copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so copy(billing = b) keeps the timestamp, the
   * tracking and the unknown bytes of this request.
   */
  public fun copy(
    timestamp: Timestamp = this.timestamp,
    tracking: TrackingParameters = this.tracking,
    billing: AuctionBillingEncrypted = this.billing,
    unknownFields: ByteString = this.unknownFields,
  ): NotifyRequest = NotifyRequest(timestamp, tracking, billing, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyRequest) return false
    // Unknown bytes count toward equality, so two requests with equal fields but different
    // unrecognised wire data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (tracking != other.tracking) return false
    if (billing != other.billing) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode here is the cache field inherited from the Wire message base, and 0 means not yet
    // computed. A hash that really comes out as 0 is therefore recomputed on every call. Each
    // field is folded in as result * 37 + fieldHash, with silent Int overflow.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + tracking.hashCode()
      result = result * 37 + billing.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // All three fields are required and non-null, so each one is printed without a null check,
    // unlike optional fields elsewhere.
    result += """timestamp=$timestamp"""
    result += """tracking=$tracking"""
    result += """billing=$billing"""
    return result.joinToString(prefix = "NotifyRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * ADAPTER is declared before CREATOR because CREATOR reads it while the companion initialises.
     * If the two were swapped, newCreator would receive null.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyRequest> = NotifyRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      NotifyRequest::class,
      Syntax.PROTO_2
    )

    /**
     * This Parcelable creator rebuilds a NotifyRequest by decoding the parceled bytes with
     * ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<NotifyRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Pins the Java serialization version id so that it stays fixed.
     */
    private const val serialVersionUID: Long = 0L
  }
}
