/*
 * Converts a seat bid's bid entry between its object form and protobuf wire bytes through Wire's
 * ProtoAdapter contract. encodedSize, both encode overloads and decode must agree on every tag
 * number and field type, or bytes written by one will not be read back by the other. The size pass
 * gives the byte count that a length-delimited enclosing field needs. The ReverseProtoWriter
 * overload lays fields out back to front so that its output matches the forward encoder. decode
 * accepts tags in any order, keeps unrecognized tags and unmatched enum numbers as unknown bytes,
 * and rejects input that lacks id, impid or price.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import kotlin.reflect.KClass
import okio.ByteString

/**
 * The type URL and proto path handed to the superclass identify this message type, for example
 * when it is packed into an Any.
 */
internal class BidSeatBidAdapter(
  encoding: FieldEncoding,
  kclass: KClass<BidResponse.SeatBid.Bid>,
  syntax: Syntax
) : ProtoAdapter<BidResponse.SeatBid.Bid>(encoding, kclass, "type.googleapis.com/third_party.iab.openrtb.v2.BidResponse.SeatBid.Bid", syntax, null, "third_party/iab/openrtb/v2/core.proto") {
  /**
   * Starts from the preserved unknown bytes and adds each field's key-plus-payload size. A null
   * field or an empty list adds zero, so only fields that are present count. For example, id =
   * "abc" adds 1 key byte, 1 length byte and 3 data bytes, which is 5.
   */
  public override fun encodedSize(`value`: BidResponse.SeatBid.Bid): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.impid)
    // A double is a fixed 8 bytes plus a 1-byte key, so the required price always adds 9.
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.price)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.adid)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.nurl)
    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.adm)
    // Tag 50 needs a two-byte key, because (50 << 3) | 2 = 402 is larger than the 127 that fits in
    // one varint byte.
    size += NativeResponse.ADAPTER.encodedSizeWithTag(50, value.adm_native)
    // Each element of a repeated string carries its own key and length prefix. For example,
    // adomain = ["a.com", "b.com"] adds 2 × (1 + 1 + 5) = 14.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.adomain)
    size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.bundle)
    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.iurl)
    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.cid)
    size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.crid)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.cat)
    // Packed encoding puts all attr values under a single key and length prefix, so this size is
    // only correct while both encode overloads also use asPacked for tag 11.
    size += CreativeAttribute.ADAPTER.asPacked().encodedSizeWithTag(11, value.attr)
    size += APIFramework.ADAPTER.encodedSizeWithTag(18, value.api)
    size += Protocol.ADAPTER.encodedSizeWithTag(19, value.protocol)
    size += QAGMediaRating.ADAPTER.encodedSizeWithTag(20, value.qagmediarating)
    size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.dealid)
    size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.w)
    size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.h)
    size += ProtoAdapter.INT32.encodedSizeWithTag(21, value.exp)
    size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.burl)
    size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.lurl)
    size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.tactic)
    size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.language)
    size += ProtoAdapter.INT32.encodedSizeWithTag(26, value.wratio)
    size += ProtoAdapter.INT32.encodedSizeWithTag(27, value.hratio)
    size += BidExt.ADAPTER.encodedSizeWithTag(28, value.ext)
    size += APIFramework.ADAPTER.asRepeated().encodedSizeWithTag(29, value.apis)
    return size
  }

  /**
   * Writes fields in the listed order, with the preserved unknown bytes appended last, so a
   * decoded-then-re-encoded Bid keeps the fields it did not recognize.
   */
  public override fun encode(writer: ProtoWriter, `value`: BidResponse.SeatBid.Bid) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.impid)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.price)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.adid)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nurl)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.adomain)
    ProtoAdapter.STRING.encodeWithTag(writer, 14, value.bundle)
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.iurl)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cid)
    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.crid)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.cat)
    CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 11, value.attr)
    APIFramework.ADAPTER.encodeWithTag(writer, 18, value.api)
    Protocol.ADAPTER.encodeWithTag(writer, 19, value.protocol)
    QAGMediaRating.ADAPTER.encodeWithTag(writer, 20, value.qagmediarating)
    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.dealid)
    ProtoAdapter.INT32.encodeWithTag(writer, 16, value.w)
    ProtoAdapter.INT32.encodeWithTag(writer, 17, value.h)
    ProtoAdapter.INT32.encodeWithTag(writer, 21, value.exp)
    ProtoAdapter.STRING.encodeWithTag(writer, 22, value.burl)
    ProtoAdapter.STRING.encodeWithTag(writer, 23, value.lurl)
    ProtoAdapter.STRING.encodeWithTag(writer, 24, value.tactic)
    ProtoAdapter.STRING.encodeWithTag(writer, 25, value.language)
    ProtoAdapter.INT32.encodeWithTag(writer, 26, value.wratio)
    ProtoAdapter.INT32.encodeWithTag(writer, 27, value.hratio)
    BidExt.ADAPTER.encodeWithTag(writer, 28, value.ext)
    APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 29, value.apis)
    // adm and adm_native are written after every other field. The reverse overload writes them
    // first to produce the same byte layout.
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.adm)
    NativeResponse.ADAPTER.encodeWithTag(writer, 50, value.adm_native)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its output from the end, so these statements run in exactly the
   * reverse of the forward overload, and writing unknownFields first places them at the end. Any
   * field that is added or moved must be mirrored in both overloads.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: BidResponse.SeatBid.Bid) {
    writer.writeBytes(value.unknownFields)
    NativeResponse.ADAPTER.encodeWithTag(writer, 50, value.adm_native)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.adm)
    APIFramework.ADAPTER.asRepeated().encodeWithTag(writer, 29, value.apis)
    BidExt.ADAPTER.encodeWithTag(writer, 28, value.ext)
    ProtoAdapter.INT32.encodeWithTag(writer, 27, value.hratio)
    ProtoAdapter.INT32.encodeWithTag(writer, 26, value.wratio)
    ProtoAdapter.STRING.encodeWithTag(writer, 25, value.language)
    ProtoAdapter.STRING.encodeWithTag(writer, 24, value.tactic)
    ProtoAdapter.STRING.encodeWithTag(writer, 23, value.lurl)
    ProtoAdapter.STRING.encodeWithTag(writer, 22, value.burl)
    ProtoAdapter.INT32.encodeWithTag(writer, 21, value.exp)
    ProtoAdapter.INT32.encodeWithTag(writer, 17, value.h)
    ProtoAdapter.INT32.encodeWithTag(writer, 16, value.w)
    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.dealid)
    QAGMediaRating.ADAPTER.encodeWithTag(writer, 20, value.qagmediarating)
    Protocol.ADAPTER.encodeWithTag(writer, 19, value.protocol)
    APIFramework.ADAPTER.encodeWithTag(writer, 18, value.api)
    CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 11, value.attr)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.cat)
    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.crid)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cid)
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.iurl)
    ProtoAdapter.STRING.encodeWithTag(writer, 14, value.bundle)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.adomain)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nurl)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.adid)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.price)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.impid)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }

  /**
   * Singular fields start at null and repeated fields start as empty lists. forEachTag reads to
   * the end of this message, passes each tag to the when, and returns the bytes of every tag sent
   * to readUnknownField or addUnknownField.
   */
  public override fun decode(reader: ProtoReader): BidResponse.SeatBid.Bid {
    var id: String? = null
    var impid: String? = null
    var price: Double? = null
    var adid: String? = null
    var nurl: String? = null
    var adm: String? = null
    var adm_native: NativeResponse? = null
    val adomain: MutableList<String> = mutableListOf()
    var bundle: String? = null
    var iurl: String? = null
    var cid: String? = null
    var crid: String? = null
    val cat: MutableList<String> = mutableListOf()
    val attr: MutableList<CreativeAttribute> = mutableListOf()
    var api: APIFramework? = null
    var protocol: Protocol? = null
    var qagmediarating: QAGMediaRating? = null
    var dealid: String? = null
    var w: Int? = null
    var h: Int? = null
    var exp: Int? = null
    var burl: String? = null
    var lurl: String? = null
    var tactic: String? = null
    var language: String? = null
    var wratio: Int? = null
    var hratio: Int? = null
    var ext: BidExt? = null
    val apis: MutableList<APIFramework> = mutableListOf()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If a singular tag appears more than once, the last value read overwrites the earlier
        // ones.
        1 -> id = ProtoAdapter.STRING.decode(reader)
        2 -> impid = ProtoAdapter.STRING.decode(reader)
        3 -> price = ProtoAdapter.DOUBLE.decode(reader)
        4 -> adid = ProtoAdapter.STRING.decode(reader)
        5 -> nurl = ProtoAdapter.STRING.decode(reader)
        6 -> adm = ProtoAdapter.STRING.decode(reader)
        50 -> adm_native = NativeResponse.ADAPTER.decode(reader)
        // Repeated fields append one element per occurrence, keeping input order.
        7 -> adomain.add(ProtoAdapter.STRING.decode(reader))
        14 -> bundle = ProtoAdapter.STRING.decode(reader)
        8 -> iurl = ProtoAdapter.STRING.decode(reader)
        9 -> cid = ProtoAdapter.STRING.decode(reader)
        10 -> crid = ProtoAdapter.STRING.decode(reader)
        15 -> cat.add(ProtoAdapter.STRING.decode(reader))
        // tryDecode appends the decoded constants to attr. A number with no matching
        // CreativeAttribute constant throws, and the catch stores that number as a varint unknown
        // field under tag 11, so it survives re-encoding instead of failing the whole decode.
        11 -> try {
          CreativeAttribute.ADAPTER.tryDecode(reader, attr)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        // An unmatched enum number leaves api at its prior value (null unless set earlier) and is
        // kept only in the unknown bytes. The same applies to protocol and qagmediarating.
        18 -> try {
          api = APIFramework.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        19 -> try {
          protocol = Protocol.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        20 -> try {
          qagmediarating = QAGMediaRating.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        13 -> dealid = ProtoAdapter.STRING.decode(reader)
        16 -> w = ProtoAdapter.INT32.decode(reader)
        17 -> h = ProtoAdapter.INT32.decode(reader)
        21 -> exp = ProtoAdapter.INT32.decode(reader)
        22 -> burl = ProtoAdapter.STRING.decode(reader)
        23 -> lurl = ProtoAdapter.STRING.decode(reader)
        24 -> tactic = ProtoAdapter.STRING.decode(reader)
        25 -> language = ProtoAdapter.STRING.decode(reader)
        26 -> wratio = ProtoAdapter.INT32.decode(reader)
        27 -> hratio = ProtoAdapter.INT32.decode(reader)
        28 -> ext = BidExt.ADAPTER.decode(reader)
        29 -> try {
          // Same handling as attr: known values are appended to apis, and an unmatched number goes
          // to the unknown bytes under tag 29.
          APIFramework.ADAPTER.tryDecode(reader, apis)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    // id, impid and price are required. If any of them never appeared, missingRequiredFields
    // throws; for example, input holding only tags 1 and 3 fails naming impid. All other fields
    // may stay null or empty.
    return BidResponse.SeatBid.Bid(
      id = id ?: throw missingRequiredFields(id, "id"),
      impid = impid ?: throw missingRequiredFields(impid, "impid"),
      price = price ?: throw missingRequiredFields(price, "price"),
      adid = adid,
      nurl = nurl,
      adm = adm,
      adm_native = adm_native,
      adomain = adomain,
      bundle = bundle,
      iurl = iurl,
      cid = cid,
      crid = crid,
      cat = cat,
      attr = attr,
      api = api,
      protocol = protocol,
      qagmediarating = qagmediarating,
      dealid = dealid,
      w = w,
      h = h,
      exp = exp,
      burl = burl,
      lurl = lurl,
      tactic = tactic,
      language = language,
      wratio = wratio,
      hratio = hratio,
      ext = ext,
      apis = apis,
      unknownFields = unknownFields
    )
  }

  /**
   * Redacts the nested adm_native and ext messages through their own adapters and drops the
   * unknown bytes. Every other field is copied unchanged.
   */
  public override fun redact(`value`: BidResponse.SeatBid.Bid): BidResponse.SeatBid.Bid = value.copy(
    adm_native = value.adm_native?.let(NativeResponse.ADAPTER::redact),
    ext = value.ext?.let(BidExt.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
