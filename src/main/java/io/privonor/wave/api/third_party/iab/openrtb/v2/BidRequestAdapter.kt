/*
 * Serializes, sizes, parses and redacts OpenRTB BidRequest messages in protobuf wire format using
 * Wire's ProtoAdapter contract. encodedSize, encode and decode all follow the same field-to-tag
 * table: id 1, imp 2, site 3, app 4, device 5, user 6, at 7, and up to ext 20. Nested messages are
 * handled by their own adapters. Unknown tags found while decoding are kept in unknownFields and
 * written back when encoding. redact hands each nested message to its adapter's redact and drops
 * unknownFields.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.redactElements
import okio.ByteString
import kotlin.reflect.KClass

/**
 * The type URL and .proto path are fixed here; the field encoding, message class and syntax are
 * passed through from whoever builds the adapter.
 */
class BidRequestAdapter(
  encoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<BidRequest>(encoding, messageType, "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest",
    syntax, null, "third_party/iab/openrtb/v2/core.proto") {
  /**
   * Adds the tagged size of every field to the byte length of the retained unknown fields; Wire's
   * encodedSizeWithTag yields 0 for a null singular field, so absent optionals cost nothing.
   */
  public override fun encodedSize(`value`: BidRequest): Int {
    var size = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    // Each list element is counted as its own tag plus length-prefixed body, so three Imp entries
    // add three tags, not one.
    size += BidRequest.Imp.ADAPTER.asRepeated().encodedSizeWithTag(2, value.imp)
    size += BidRequest.Site.ADAPTER.encodedSizeWithTag(3, value.site)
    size += BidRequest.App.ADAPTER.encodedSizeWithTag(4, value.app)
    size += BidRequest.Device.ADAPTER.encodedSizeWithTag(5, value.device)
    // regs (tag 14) sits between device and user here and in both encoders; the order of additions
    // does not change the sum, but the encoders must cover the same set of fields or the size will
    // not match the bytes written.
    size += BidRequest.Regs.ADAPTER.encodedSizeWithTag(14, value.regs)
    size += BidRequest.User.ADAPTER.encodedSizeWithTag(6, value.user)
    size += AuctionType.ADAPTER.encodedSizeWithTag(7, value.at)
    size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.tmax)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.wseat)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.allimps)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.cur)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.bcat)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.badv)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.bapp)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(15, value.test)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(17, value.bseat)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.wlang)
    size += BidRequest.Source.ADAPTER.encodedSizeWithTag(19, value.source)
    // ext is carried as an AnyMessage, so its size includes the embedded type URL as well as the
    // packed value.
    size += AnyMessage.ADAPTER.encodedSizeWithTag(20, value.ext)
    return size
  }

  /**
   * Writes fields front to back; site and app come after ext rather than in tag order, which
   * decode accepts because it dispatches on each tag as it arrives.
   */
  public override fun encode(writer: ProtoWriter, `value`: BidRequest) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    BidRequest.Imp.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.imp)
    BidRequest.Device.ADAPTER.encodeWithTag(writer, 5, value.device)
    BidRequest.Regs.ADAPTER.encodeWithTag(writer, 14, value.regs)
    BidRequest.User.ADAPTER.encodeWithTag(writer, 6, value.user)
    AuctionType.ADAPTER.encodeWithTag(writer, 7, value.at)
    ProtoAdapter.INT32.encodeWithTag(writer, 8, value.tmax)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.wseat)
    ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.allimps)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.cur)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.bcat)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.badv)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.bapp)
    ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.test)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 17, value.bseat)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.wlang)
    BidRequest.Source.ADAPTER.encodeWithTag(writer, 19, value.source)
    AnyMessage.ADAPTER.encodeWithTag(writer, 20, value.ext)
    BidRequest.Site.ADAPTER.encodeWithTag(writer, 3, value.site)
    BidRequest.App.ADAPTER.encodeWithTag(writer, 4, value.app)
    // Unknown fields kept from an earlier decode are appended after all known fields.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so the calls here run in the opposite order
   * to the forward encode to produce the same byte layout.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: BidRequest) {
    // Written first, so these bytes end up last, matching the forward encoder.
    writer.writeBytes(value.unknownFields)
    BidRequest.App.ADAPTER.encodeWithTag(writer, 4, value.app)
    BidRequest.Site.ADAPTER.encodeWithTag(writer, 3, value.site)
    AnyMessage.ADAPTER.encodeWithTag(writer, 20, value.ext)
    BidRequest.Source.ADAPTER.encodeWithTag(writer, 19, value.source)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.wlang)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 17, value.bseat)
    ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.test)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.bapp)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.badv)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.bcat)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.cur)
    ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.allimps)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.wseat)
    ProtoAdapter.INT32.encodeWithTag(writer, 8, value.tmax)
    AuctionType.ADAPTER.encodeWithTag(writer, 7, value.at)
    BidRequest.User.ADAPTER.encodeWithTag(writer, 6, value.user)
    BidRequest.Regs.ADAPTER.encodeWithTag(writer, 14, value.regs)
    BidRequest.Device.ADAPTER.encodeWithTag(writer, 5, value.device)
    BidRequest.Imp.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.imp)
    // Written last, so id ends up as the first field in the output.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }

  /**
   * Starts every singular field as null and every repeated field as an empty list, then fills them
   * from the tags read; any field never seen keeps that default.
   */
  public override fun decode(reader: ProtoReader): BidRequest {
    var id: String? = null
    val imp = mutableListOf<BidRequest.Imp>()
    var site: BidRequest.Site? = null
    var app: BidRequest.App? = null
    var device: BidRequest.Device? = null
    var regs: BidRequest.Regs? = null
    var user: BidRequest.User? = null
    var at: AuctionType? = null
    var tmax: Int? = null
    val wseat = mutableListOf<String>()
    var allimps: Int? = null
    val cur = mutableListOf<String>()
    val bcat = mutableListOf<String>()
    val badv = mutableListOf<String>()
    val bapp = mutableListOf<String>()
    var test: Int? = null
    val bseat = mutableListOf<String>()
    val wlang = mutableListOf<String>()
    var source: BidRequest.Source? = null
    var ext: AnyMessage? = null
    // forEachTag reads tags until the message ends and returns the bytes that readUnknownField
    // gathered for tags not listed below.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // For a singular field, a later occurrence of the same tag overwrites the earlier one;
        // nested messages are not merged.
        1 -> id = ProtoAdapter.STRING.decode(reader)
        // Each occurrence of a repeated tag appends one element, so input order is preserved.
        2 -> imp.add(BidRequest.Imp.ADAPTER.decode(reader))
        3 -> site = BidRequest.Site.ADAPTER.decode(reader)
        4 -> app = BidRequest.App.ADAPTER.decode(reader)
        5 -> device = BidRequest.Device.ADAPTER.decode(reader)
        6 -> user = BidRequest.User.ADAPTER.decode(reader)
        // An AuctionType number with no matching constant is not dropped. It is recorded as an
        // unknown varint under tag 7, so re-encoding the message writes it again.
        7 -> try {
          at = AuctionType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        8 -> tmax = ProtoAdapter.INT32.decode(reader)
        9 -> wseat.add(ProtoAdapter.STRING.decode(reader))
        10 -> allimps = ProtoAdapter.UINT32.decode(reader)
        11 -> cur.add(ProtoAdapter.STRING.decode(reader))
        12 -> bcat.add(ProtoAdapter.STRING.decode(reader))
        13 -> badv.add(ProtoAdapter.STRING.decode(reader))
        14 -> regs = BidRequest.Regs.ADAPTER.decode(reader)
        15 -> test = ProtoAdapter.UINT32.decode(reader)
        16 -> bapp.add(ProtoAdapter.STRING.decode(reader))
        17 -> bseat.add(ProtoAdapter.STRING.decode(reader))
        18 -> wlang.add(ProtoAdapter.STRING.decode(reader))
        19 -> source = BidRequest.Source.ADAPTER.decode(reader)
        20 -> ext = AnyMessage.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // id is the only required field; if tag 1 never appeared, the exception built by
    // missingRequiredFields is thrown instead of returning a message.
    return BidRequest(
      id = id ?: throw missingRequiredFields(id, "id"),
      imp = imp,
      site = site,
      app = app,
      device = device,
      regs = regs,
      user = user,
      at = at,
      tmax = tmax,
      wseat = wseat,
      allimps = allimps,
      cur = cur,
      bcat = bcat,
      badv = badv,
      bapp = bapp,
      test = test,
      bseat = bseat,
      wlang = wlang,
      source = source,
      ext = ext,
      unknownFields = unknownFields
    )
  }

  /**
   * Every nested message, including each imp element and ext, is passed to its own adapter's
   * redact, and unknownFields is cleared. Strings, numbers, the enum and string lists are copied
   * unchanged.
   */
  public override fun redact(`value`: BidRequest): BidRequest = value.copy(
    imp = value.imp.redactElements(BidRequest.Imp.ADAPTER),
    site = value.site?.let(BidRequest.Site.ADAPTER::redact),
    app = value.app?.let(BidRequest.App.ADAPTER::redact),
    device = value.device?.let(BidRequest.Device.ADAPTER::redact),
    regs = value.regs?.let(BidRequest.Regs.ADAPTER::redact),
    user = value.user?.let(BidRequest.User.ADAPTER::redact),
    source = value.source?.let(BidRequest.Source.ADAPTER::redact),
    ext = value.ext?.let(AnyMessage.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
