/*
 * Serialises and parses the BidResponse message with Wire. encodedSize sums each field's tagged
 * size, the two encode methods write the same fields forward or backward, and decode rebuilds the
 * message from tags. Field numbers must agree across all four methods. Number 8 is never written,
 * and when it is read it is kept among the unknown fields. decode throws when any of the six
 * required fields is absent, and redact clears nested bidder, billing and ext data and drops
 * unknown bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.bidding.v1.BidderInfo
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.ssp.service.v1.BidResponse
import io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol
import kotlin.reflect.KClass
import okio.ByteString

public class BidResponseAdapter(encoding: FieldEncoding, kClass: KClass<BidResponse>, syntax: Syntax) : ProtoAdapter<BidResponse>(encoding, kClass, "type.googleapis.com/ssp.service.v1.BidResponse", syntax, null, "ssp/service/v1/bidding.proto") {
  override fun encodedSize(value: BidResponse): Int {
    // Null optional fields add zero bytes. Wire uses this size as the length prefix when the
    // message is nested, so it must match exactly what encode writes.
    val res = value.unknownFields.size + STRING.encodedSizeWithTag(1, value.id) + STRING.encodedSizeWithTag(2, value.adm) + STRING.encodedSizeWithTag(3, value.cid) + STRING.encodedSizeWithTag(4, value.crid) + APIFramework.ADAPTER.encodedSizeWithTag(5, value.api) + Protocol.ADAPTER.encodedSizeWithTag(6, value.protocol) + INT32.encodedSizeWithTag(7, value.exp) + STRING.encodedSizeWithTag(9, value.bid_id) + STRING.encodedSizeWithTag(10, value.imp_id) + BidderInfo.ADAPTER.encodedSizeWithTag(11, value.bidder) + AuctionBillingEncrypted.ADAPTER.encodedSizeWithTag(12, value.billing) + BidExt.ADAPTER.encodedSizeWithTag(13, value.ext) + STRING.encodedSizeWithTag(14, value.bundle) + STRING.encodedSizeWithTag(15, value.language) + INT32.encodedSizeWithTag(16, value.w) + INT32.encodedSizeWithTag(17, value.h)
    // The repeated apis list adds one tagged entry per element, so an empty list adds zero.
    return res + APIFramework.ADAPTER.asRepeated().encodedSizeWithTag(18, value.apis)
  }

  /**
   * Writes fields in ascending tag order and appends unknown fields last. encodeWithTag skips null
   * fields.
   */
  override fun encode(writer: ProtoWriter, value: BidResponse) {
    STRING.encodeWithTag(writer, 1, value.id)
    STRING.encodeWithTag(writer, 2, value.adm)
    STRING.encodeWithTag(writer, 3, value.cid)
    STRING.encodeWithTag(writer, 4, value.crid)
    APIFramework.ADAPTER.encodeWithTag(writer, 5, value.api)
    Protocol.ADAPTER.encodeWithTag(writer, 6, value.protocol)
    INT32.encodeWithTag(writer, 7, value.exp)
    STRING.encodeWithTag(writer, 9, value.bid_id)
    STRING.encodeWithTag(writer, 10, value.imp_id)
    BidderInfo.ADAPTER.encodeWithTag(writer, 11, value.bidder)
    AuctionBillingEncrypted.ADAPTER.encodeWithTag(writer, 12, value.billing)
    BidExt.ADAPTER.encodeWithTag(writer, 13, value.ext)
    STRING.encodeWithTag(writer, 14, value.bundle)
    STRING.encodeWithTag(writer, 15, value.language)
    INT32.encodeWithTag(writer, 16, value.w)
    INT32.encodeWithTag(writer, 17, value.h)
    APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.apis)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter prepends each write, so fields go in descending order with unknown fields
   * first. This yields the same byte order as the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, value: BidResponse) {
    writer.writeBytes(value.unknownFields)
    APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.apis)
    INT32.encodeWithTag(writer, 17, value.h)
    INT32.encodeWithTag(writer, 16, value.w)
    STRING.encodeWithTag(writer, 15, value.language)
    STRING.encodeWithTag(writer, 14, value.bundle)
    BidExt.ADAPTER.encodeWithTag(writer, 13, value.ext)
    AuctionBillingEncrypted.ADAPTER.encodeWithTag(writer, 12, value.billing)
    BidderInfo.ADAPTER.encodeWithTag(writer, 11, value.bidder)
    STRING.encodeWithTag(writer, 10, value.imp_id)
    STRING.encodeWithTag(writer, 9, value.bid_id)
    INT32.encodeWithTag(writer, 7, value.exp)
    Protocol.ADAPTER.encodeWithTag(writer, 6, value.protocol)
    APIFramework.ADAPTER.encodeWithTag(writer, 5, value.api)
    STRING.encodeWithTag(writer, 4, value.crid)
    STRING.encodeWithTag(writer, 3, value.cid)
    STRING.encodeWithTag(writer, 2, value.adm)
    STRING.encodeWithTag(writer, 1, value.id)
  }

  override fun decode(reader: ProtoReader): BidResponse {
    // Collects every element of repeated field 18 as it arrives.
    val apis = ArrayList<APIFramework>()
    // The token from beginMessage must be passed to endMessageAndGetUnknownFields to close this
    // message and collect its unknown fields.
    val token = reader.beginMessage()
    var id: String? = null
    var adm: String? = null
    var cid: String? = null
    var crid: String? = null
    var api: APIFramework? = null
    var protocol: Protocol? = null
    var exp: Int? = null
    var bidId: String? = null
    var impId: String? = null
    var bidder: BidderInfo? = null
    var billing: AuctionBillingEncrypted? = null
    var ext: BidExt? = null
    var bundle: String? = null
    var language: String? = null
    var w: Int? = null
    var h: Int? = null
    while (true) {
      val tag = reader.nextTag()
      // nextTag returns -1 once this message's bytes are used up.
      if (tag == -1) {
        break
      }
      when (tag) {
        1 -> id = STRING.decode(reader)
        2 -> adm = STRING.decode(reader)
        3 -> cid = STRING.decode(reader)
        4 -> crid = STRING.decode(reader)
        // Unrecognised enum values are kept as unknown varint fields.
        5 -> try {
          api = APIFramework.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        6 -> try {
          protocol = Protocol.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        7 -> exp = INT32.decode(reader)
        9 -> bidId = STRING.decode(reader)
        10 -> impId = STRING.decode(reader)
        11 -> bidder = BidderInfo.ADAPTER.decode(reader)
        12 -> billing = AuctionBillingEncrypted.ADAPTER.decode(reader)
        13 -> ext = BidExt.ADAPTER.decode(reader)
        14 -> bundle = STRING.decode(reader)
        15 -> language = STRING.decode(reader)
        16 -> w = INT32.decode(reader)
        17 -> h = INT32.decode(reader)
        // Each repeated enum value goes through tryDecode into apis. An unknown number is kept as
        // an unknown varint field instead of aborting the parse.
        18 -> try {
          APIFramework.ADAPTER.tryDecode(reader, apis)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    // Any tag without a case, including 8, was stored by readUnknownField and is returned here as
    // raw bytes.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    // Six fields are required: if id, adm, bid_id, imp_id, bidder or billing never appeared,
    // missingRequiredFields throws. When a tag repeats, only its last value is kept.
    return BidResponse(
      id ?: throw missingRequiredFields(id, "id"),
      adm ?: throw missingRequiredFields(adm, "adm"),
      cid,
      crid,
      api,
      protocol,
      exp,
      bidId ?: throw missingRequiredFields(bidId, "bid_id"),
      impId ?: throw missingRequiredFields(impId, "imp_id"),
      bidder ?: throw missingRequiredFields(bidder, "bidder"),
      billing ?: throw missingRequiredFields(billing, "billing"),
      ext,
      bundle,
      language,
      w,
      h,
      apis,
      unknownFields
    )
  }

  /**
   * Returns a copy with bidder and billing redacted through their adapters and ext redacted only
   * when present. Unknown bytes are cleared, and plain string and int fields are kept as they are.
   */
  override fun redact(value: BidResponse): BidResponse = value.copy(
    bidder = BidderInfo.ADAPTER.redact(value.bidder),
    billing = AuctionBillingEncrypted.ADAPTER.redact(value.billing),
    ext = value.ext?.let { BidExt.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )
}
