/*
 * A Wire ProtoAdapter that converts the ad request for the SSP service to and from protobuf bytes.
 * The size, forward encode, reverse encode and decode methods share one tag map: 1 bid_request, 2
 * sdk, 4 session, 5 placement_config_id, 6 request_id, 7 ext, 8 ua, 9 wrapper, 10 consent, 12
 * timestamp. Tags 3 and 11 have no field and end up among the unknown fields. Nested messages are
 * handed to their own ADAPTERs, and redact strips unknown bytes recursively through them.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.ua.v1.UA
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import io.privonor.wave.api.ssp.service.v1.BidRequest
import io.privonor.wave.api.ssp.service.v1.Consent
import io.privonor.wave.api.ssp.service.v1.RequestAdExt
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import kotlin.reflect.KClass
import okio.ByteString

public class RequestAdRequestAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<RequestAdRequest>(
  fieldEncoding,
  type,
  "type.googleapis.com/ssp.service.v1.RequestAdRequest",
  syntax,
  null,
  "ssp/service/v1/service.proto"
  ) {
  /**
   * For each field, the nested adapter adds the tag, the length prefix and the payload size. The
   * total must equal the number of bytes encode writes.
   */
  override fun encodedSize(`value`: RequestAdRequest): Int {
    var size = value.unknownFields.size
    size += BidRequest.ADAPTER.encodedSizeWithTag(1, value.bid_request)
    size += SDK.ADAPTER.encodedSizeWithTag(2, value.sdk)
    size += Session.ADAPTER.encodedSizeWithTag(4, value.session)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.placement_config_id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.request_id)
    size += RequestAdExt.ADAPTER.encodedSizeWithTag(7, value.ext)
    size += UA.ADAPTER.encodedSizeWithTag(8, value.ua)
    size += Wrapper.ADAPTER.encodedSizeWithTag(9, value.wrapper)
    size += Consent.ADAPTER.encodedSizeWithTag(10, value.consent)
    size += Timestamp.ADAPTER.encodedSizeWithTag(12, value.timestamp)
    return size
  }

  /**
   * Fields are written in ascending tag order, and the preserved unknown bytes come last, so
   * re-encoding a decoded message keeps them.
   */
  override fun encode(writer: ProtoWriter, `value`: RequestAdRequest) {
    BidRequest.ADAPTER.encodeWithTag(writer, 1, value.bid_request)
    SDK.ADAPTER.encodeWithTag(writer, 2, value.sdk)
    Session.ADAPTER.encodeWithTag(writer, 4, value.session)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.placement_config_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.request_id)
    RequestAdExt.ADAPTER.encodeWithTag(writer, 7, value.ext)
    UA.ADAPTER.encodeWithTag(writer, 8, value.ua)
    Wrapper.ADAPTER.encodeWithTag(writer, 9, value.wrapper)
    Consent.ADAPTER.encodeWithTag(writer, 10, value.consent)
    Timestamp.ADAPTER.encodeWithTag(writer, 12, value.timestamp)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Mirrors the forward encode. The reverse writer prepends, so unknown bytes go in first and tags
   * are visited from 12 down to 1, which gives the same ascending output.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: RequestAdRequest) {
    writer.writeBytes(value.unknownFields)
    Timestamp.ADAPTER.encodeWithTag(writer, 12, value.timestamp)
    Consent.ADAPTER.encodeWithTag(writer, 10, value.consent)
    Wrapper.ADAPTER.encodeWithTag(writer, 9, value.wrapper)
    UA.ADAPTER.encodeWithTag(writer, 8, value.ua)
    RequestAdExt.ADAPTER.encodeWithTag(writer, 7, value.ext)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.request_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.placement_config_id)
    Session.ADAPTER.encodeWithTag(writer, 4, value.session)
    SDK.ADAPTER.encodeWithTag(writer, 2, value.sdk)
    BidRequest.ADAPTER.encodeWithTag(writer, 1, value.bid_request)
  }

  override fun decode(reader: ProtoReader): RequestAdRequest {
    var bid_request: BidRequest? = null
    var sdk: SDK? = null
    var session: Session? = null
    var placement_config_id: String? = null
    var request_id: String? = null
    var ext: RequestAdExt? = null
    var ua: UA? = null
    var wrapper: Wrapper? = null
    var consent: Consent? = null
    var timestamp: Timestamp? = null
    // Any tag not listed, for example 3 or 11, is read by readUnknownField and collected into the
    // returned unknownFields bytes.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> bid_request = BidRequest.ADAPTER.decode(reader)
        2 -> sdk = SDK.ADAPTER.decode(reader)
        4 -> session = Session.ADAPTER.decode(reader)
        5 -> placement_config_id = ProtoAdapter.STRING.decode(reader)
        6 -> request_id = ProtoAdapter.STRING.decode(reader)
        7 -> ext = RequestAdExt.ADAPTER.decode(reader)
        8 -> ua = UA.ADAPTER.decode(reader)
        9 -> wrapper = Wrapper.ADAPTER.decode(reader)
        10 -> consent = Consent.ADAPTER.decode(reader)
        12 -> timestamp = Timestamp.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // bid_request, sdk, session, placement_config_id and request_id are required, and a missing
    // one throws. ext, ua, wrapper, consent and timestamp may be null. A tag seen twice keeps the
    // value decoded last.
    return RequestAdRequest(
      bid_request = bid_request ?: throw missingRequiredFields(bid_request, "bid_request"),
      sdk = sdk ?: throw missingRequiredFields(sdk, "sdk"),
      session = session ?: throw missingRequiredFields(session, "session"),
      placement_config_id = placement_config_id ?: throw
          missingRequiredFields(placement_config_id, "placement_config_id"),
      request_id = request_id ?: throw missingRequiredFields(request_id, "request_id"),
      ext = ext,
      ua = ua,
      wrapper = wrapper,
      consent = consent,
      timestamp = timestamp,
      unknownFields = unknownFields
    )
  }

  /**
   * Required nested messages are redacted directly. Optional ones are redacted only when present,
   * because each nested redact takes a non-null value.
   */
  override fun redact(`value`: RequestAdRequest): RequestAdRequest = value.copy(
    bid_request = BidRequest.ADAPTER.redact(value.bid_request),
    sdk = SDK.ADAPTER.redact(value.sdk),
    session = Session.ADAPTER.redact(value.session),
    ext = value.ext?.let(RequestAdExt.ADAPTER::redact),
    ua = value.ua?.let(UA.ADAPTER::redact),
    wrapper = value.wrapper?.let(Wrapper.ADAPTER::redact),
    consent = value.consent?.let(Consent.ADAPTER::redact),
    timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
