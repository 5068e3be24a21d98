/*
 * Packs one ad request as a proto2 message. A bid request from this package, SDK and session
 * details and two id strings are required. Extensions, ua, wrapper, consent and timestamp are
 * optional, and the extensions and consent use the RequestAdExt and Consent messages defined
 * alongside. The class only stores, compares, hashes and prints these values; encoding and Parcel
 * transfer go through the companion ADAPTER.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.RequestAdRequestAdapter
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.ua.v1.UA
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import okio.ByteString

/**
 * Tags 3 and 11 are not used, so from session onward the wire tag runs ahead of schemaIndex:
 * session is tag 4 at index 2, and timestamp is tag 12 at index 9. Code that reads the encoded
 * bytes must go by tag. bid_request here is this package's BidRequest, not the third-party
 * BidRequest used by TrackingParameters.
 */
public class RequestAdRequest(
  @field:WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.ssp.service.v1.BidRequest#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val bid_request: BidRequest,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.shared.sdk.v1.SDK#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val sdk: SDK,
  @field:WireField(
    tag = 4,
    adapter = "io.privonor.wave.api.shared.sdk.v1.Session#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 2,
  )
  public val session: Session,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 3,
  )
  public val placement_config_id: String,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 4,
  )
  public val request_id: String,
  @field:WireField(
    tag = 7,
    adapter = "io.privonor.wave.api.ssp.service.v1.RequestAdExt#ADAPTER",
    schemaIndex = 5,
  )
  public val ext: RequestAdExt? = null,
  @field:WireField(
    tag = 8,
    adapter = "io.privonor.wave.api.shared.ua.v1.UA#ADAPTER",
    schemaIndex = 6,
  )
  public val ua: UA? = null,
  @field:WireField(
    tag = 9,
    adapter = "io.privonor.wave.api.shared.wrapper.v1.Wrapper#ADAPTER",
    schemaIndex = 7,
  )
  public val wrapper: Wrapper? = null,
  @field:WireField(
    tag = 10,
    adapter = "io.privonor.wave.api.ssp.service.v1.Consent#ADAPTER",
    schemaIndex = 8,
  )
  public val consent: Consent? = null,
  @field:WireField(
    tag = 12,
    adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
    schemaIndex = 9,
  )
  public val timestamp: Timestamp? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RequestAdRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so build new values with copy.
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Omitted arguments keep their current values. For example, copy(consent = c) changes only the
  // consent and keeps unknownFields.
  public fun copy(
    bid_request: BidRequest = this.bid_request,
    sdk: SDK = this.sdk,
    session: Session = this.session,
    placement_config_id: String = this.placement_config_id,
    request_id: String = this.request_id,
    ext: RequestAdExt? = this.ext,
    ua: UA? = this.ua,
    wrapper: Wrapper? = this.wrapper,
    consent: Consent? = this.consent,
    timestamp: Timestamp? = this.timestamp,
    unknownFields: ByteString = this.unknownFields,
  ): RequestAdRequest = RequestAdRequest(bid_request, sdk, session, placement_config_id, request_id, ext, ua, wrapper, consent, timestamp, unknownFields)

  // Compares the unknown bytes first, then the five required and five optional fields in order.
  // Nested messages use their own equals.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestAdRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (bid_request != other.bid_request) return false
    if (sdk != other.sdk) return false
    if (session != other.session) return false
    if (placement_config_id != other.placement_config_id) return false
    if (request_id != other.request_id) return false
    if (ext != other.ext) return false
    if (ua != other.ua) return false
    if (wrapper != other.wrapper) return false
    if (consent != other.consent) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  // Caches the hash in the base field. Each of the ten fields folds in by result*37 + hash, with
  // nulls adding 0, so whether each optional field is absent or set changes the result.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + bid_request.hashCode()
      result = result * 37 + sdk.hashCode()
      result = result * 37 + session.hashCode()
      result = result * 37 + placement_config_id.hashCode()
      result = result * 37 + request_id.hashCode()
      result = result * 37 + ext.hashCode()
      result = result * 37 + ua.hashCode()
      result = result * 37 + wrapper.hashCode()
      result = result * 37 + consent.hashCode()
      result = result * 37 + timestamp.hashCode()
      hashCode = result
    }
    return result
  }

  // Required fields always appear, and the two id strings pass through sanitize. Optional parts
  // appear only when non-null.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """bid_request=$bid_request"""
    result += """sdk=$sdk"""
    result += """session=$session"""
    result += """placement_config_id=${sanitize(placement_config_id)}"""
    result += """request_id=${sanitize(request_id)}"""
    if (ext != null) result += """ext=$ext"""
    if (ua != null) result += """ua=$ua"""
    if (wrapper != null) result += """wrapper=$wrapper"""
    if (consent != null) result += """consent=$consent"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "RequestAdRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Codec handed to the AndroidMessage base. Nested fields are encoded through the ADAPTERs
     * named by path in their annotations.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RequestAdRequest> = RequestAdRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      RequestAdRequest::class,
      Syntax.PROTO_2
    )

    /**
     * Rebuilds a RequestAdRequest from a Parcel using ADAPTER, so every nested message travels in
     * encoded form.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<RequestAdRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Java serialization version id for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
