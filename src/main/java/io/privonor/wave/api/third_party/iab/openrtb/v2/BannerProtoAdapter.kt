/*
 * Converts the OpenRTB banner impression object between its Kotlin model and protobuf wire bytes
 * for the Wire runtime. encodedSize adds up the per-field sizes that the two encode methods then
 * write, so all three must list the same tags and adapters. decode reads whatever tags arrive into
 * local variables and builds one Banner at the end. Enum values with no known constant and tags
 * the adapter does not handle are kept as unknown fields. Both encoders write those bytes back,
 * and redact drops them.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import okio.ByteString
import kotlin.reflect.KClass

/**
 * The caller supplies the encoding, class and syntax; the type URL and source proto path passed to
 * ProtoAdapter are fixed for this message.
 */
public class BannerProtoAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<BidRequest.Imp.Banner>(
  fieldEncoding,
  `type`,
  "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Banner",
  syntax,
  null,
  "third_party/iab/openrtb/v2/core.proto"
) {
  public override fun encodedSize(`value`: BidRequest.Imp.Banner): Int {
    // Starts from the length of the preserved unknown bytes, because both encoders append them
    // unchanged. Each following call adds nothing for a null scalar or an empty list, so only
    // fields that are present count.
    var size = value.unknownFields.size
    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.w)
    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.h)
    // Tag 15 sits between tags 2 and 11 here and in both encoders. The order must match encode so
    // that the size equals the bytes written; decode accepts any order.
    size += BidRequest.Imp.Banner.Format.ADAPTER.asRepeated().encodedSizeWithTag(15, value.format)
    size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.wmax)
    size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.hmax)
    size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.wmin)
    size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.hmin)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
    size += AdPosition.ADAPTER.encodedSizeWithTag(4, value.pos)
    // The packed form writes all btype values as one length-delimited record. Three values
    // therefore cost one tag, one length and three varints, instead of three tagged records.
    size += BannerAdType.ADAPTER.asPacked().encodedSizeWithTag(5, value.btype)
    size += CreativeAttribute.ADAPTER.asPacked().encodedSizeWithTag(6,
        value.battr)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.mimes)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.topframe)
    size += ExpandableDirection.ADAPTER.asPacked().encodedSizeWithTag(9,
        value.expdir)
    size += APIFramework.ADAPTER.asPacked().encodedSizeWithTag(10, value.api)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(16, value.vcm)
    return size
  }

  /**
   * Writes the known fields in declaration order, then the unknown bytes last.
   */
  public override fun encode(writer: ProtoWriter, `value`: BidRequest.Imp.Banner) {
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.w)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.h)
    BidRequest.Imp.Banner.Format.ADAPTER.asRepeated().encodeWithTag(writer, 15,
        value.format)
    ProtoAdapter.INT32.encodeWithTag(writer, 11, value.wmax)
    ProtoAdapter.INT32.encodeWithTag(writer, 12, value.hmax)
    ProtoAdapter.INT32.encodeWithTag(writer, 13, value.wmin)
    ProtoAdapter.INT32.encodeWithTag(writer, 14, value.hmin)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id)
    AdPosition.ADAPTER.encodeWithTag(writer, 4, value.pos)
    BannerAdType.ADAPTER.asPacked().encodeWithTag(writer, 5, value.btype)
    CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 6, value.battr)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.mimes)
    ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.topframe)
    ExpandableDirection.ADAPTER.asPacked().encodeWithTag(writer, 9, value.expdir)
    APIFramework.ADAPTER.asPacked().encodeWithTag(writer, 10, value.api)
    ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.vcm)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter builds its output from the end. Fields are therefore written in the exact
   * reverse of the forward encode, starting with the unknown bytes, so the finished bytes come out
   * in the same order as the forward path.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: BidRequest.Imp.Banner) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.vcm)
    APIFramework.ADAPTER.asPacked().encodeWithTag(writer, 10, value.api)
    ExpandableDirection.ADAPTER.asPacked().encodeWithTag(writer, 9, value.expdir)
    ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.topframe)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.mimes)
    CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 6, value.battr)
    BannerAdType.ADAPTER.asPacked().encodeWithTag(writer, 5, value.btype)
    AdPosition.ADAPTER.encodeWithTag(writer, 4, value.pos)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id)
    ProtoAdapter.INT32.encodeWithTag(writer, 14, value.hmin)
    ProtoAdapter.INT32.encodeWithTag(writer, 13, value.wmin)
    ProtoAdapter.INT32.encodeWithTag(writer, 12, value.hmax)
    ProtoAdapter.INT32.encodeWithTag(writer, 11, value.wmax)
    BidRequest.Imp.Banner.Format.ADAPTER.asRepeated().encodeWithTag(writer, 15,
        value.format)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.h)
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.w)
  }

  /**
   * Scalars start null and lists start empty, so a field missing from the input stays null or
   * empty in the result. A scalar tag seen twice keeps the last value: w=300 then w=320 yields
   * 320. Repeated tags append.
   */
  public override fun decode(reader: ProtoReader): BidRequest.Imp.Banner {
    var w: Int? = null
    var h: Int? = null
    val format = mutableListOf<BidRequest.Imp.Banner.Format>()
    var wmax: Int? = null
    var hmax: Int? = null
    var wmin: Int? = null
    var hmin: Int? = null
    var id: String? = null
    var pos: AdPosition? = null
    val btype = mutableListOf<BannerAdType>()
    val battr = mutableListOf<CreativeAttribute>()
    val mimes = mutableListOf<String>()
    var topframe: Int? = null
    val expdir = mutableListOf<ExpandableDirection>()
    val api = mutableListOf<APIFramework>()
    var vcm: Int? = null
    // forEachTag returns the bytes of every field sent to the unknown-field buffer, which covers
    // both unrecognized tags and rejected enum values.
    val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> w = ProtoAdapter.INT32.decode(reader)
          2 -> h = ProtoAdapter.INT32.decode(reader)
          3 -> id = ProtoAdapter.STRING.decode(reader)
          // An enum number with no matching constant is not dropped. Its raw value is stored as a
          // varint unknown field under the same tag, so re-encoding keeps it.
          4 -> try {
              pos = AdPosition.ADAPTER.decode(reader)
          } catch (e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          5 -> try {
              // tryDecode appends into btype directly and reads either a packed record or a single
              // value, so both wire forms are handled.
              BannerAdType.ADAPTER.tryDecode(reader, btype)
          } catch (e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          6 -> try {
              CreativeAttribute.ADAPTER.tryDecode(reader, battr)
          } catch (e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          // Each occurrence of tag 7 adds one string, so mimes keeps wire order and keeps
          // duplicates.
          7 -> mimes.add(ProtoAdapter.STRING.decode(reader))
          8 -> topframe = ProtoAdapter.UINT32.decode(reader)
          9 -> try {
              ExpandableDirection.ADAPTER.tryDecode(reader, expdir)
          } catch (e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          10 -> try {
              APIFramework.ADAPTER.tryDecode(reader, api)
          } catch (e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          11 -> wmax = ProtoAdapter.INT32.decode(reader)
          12 -> hmax = ProtoAdapter.INT32.decode(reader)
          13 -> wmin = ProtoAdapter.INT32.decode(reader)
          14 -> hmin = ProtoAdapter.INT32.decode(reader)
          15 -> format.add(BidRequest.Imp.Banner.Format.ADAPTER.decode(reader))
          16 -> vcm = ProtoAdapter.UINT32.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
    return BidRequest.Imp.Banner(
      w = w,
      h = h,
      format = format,
      wmax = wmax,
      hmax = hmax,
      wmin = wmin,
      hmin = hmin,
      id = id,
      pos = pos,
      btype = btype,
      battr = battr,
      mimes = mimes,
      topframe = topframe,
      expdir = expdir,
      api = api,
      vcm = vcm,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the format elements go through their own adapter's redact. The other fields are kept and
   * the unknown bytes are cleared, so a redacted copy never re-emits preserved enum numbers.
   */
  public override fun redact(`value`: BidRequest.Imp.Banner): BidRequest.Imp.Banner = value.copy(
    format = value.format.redactElements(BidRequest.Imp.Banner.Format.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
