/*
 * Converts BidRequest.Imp values to and from protobuf bytes for the Wire runtime, and builds their
 * redacted form. The size, both encode overloads and decode must agree on one mapping of eighteen
 * tags to fields, plus the unknown-field bytes a message carries. encodedSize must return exactly
 * the byte count that encode(ProtoWriter) produces, because Wire relies on it to length-prefix
 * this message when it is nested. decode accepts tags in any order and keeps the bytes of
 * unrecognized tags, so re-encoding passes them through.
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
import io.privonor.wave.ProtoUtils
import okio.ByteString
import kotlin.reflect.KClass

/**
 * Encoding, class and syntax come from the caller. The type URL is the name an AnyMessage wrapping
 * this type carries, and the null argument leaves the adapter without an identity value.
 */
class BidRequestImpAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<BidRequest.Imp>(
  encoding,
  kc,
  "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp",
  syntax,
  null,
  "third_party/iab/openrtb/v2/core.proto"
) {
  /**
   * Each term is the tag key plus payload for one field, and a null field or empty list adds 0.
   * Example: id = "a1" costs 1 key byte + 1 length byte + 2 = 4, while clickbrowser = 1 costs 3
   * because tag 16 needs a two-byte key.
   */
  override fun encodedSize(`value`: BidRequest.Imp): Int {
    var size = value.unknownFields.size + 
        STRING.encodedSizeWithTag(1, value.id) + 
        BidRequest.Imp.Banner.ADAPTER.encodedSizeWithTag(2, value.banner) + 
        BidRequest.Imp.Video.ADAPTER.encodedSizeWithTag(3, value.video) + 
        BidRequest.Imp.Audio.ADAPTER.encodedSizeWithTag(15, value.audio) + 
        STRING.encodedSizeWithTag(4, value.displaymanager) + 
        STRING.encodedSizeWithTag(5, value.displaymanagerver) + 
        UINT32.encodedSizeWithTag(6, value.instl) + 
        STRING.encodedSizeWithTag(7, value.tagid) + 
        DOUBLE.encodedSizeWithTag(8, value.bidfloor) + 
        STRING.encodedSizeWithTag(9, value.bidfloorcur) + 
        UINT32.encodedSizeWithTag(16, value.clickbrowser) + 
        UINT32.encodedSizeWithTag(12, value.secure) + 
        STRING.asRepeated().encodedSizeWithTag(10, value.iframebuster) + 
        BidRequest.Imp.Pmp.ADAPTER.encodedSizeWithTag(11, value.pmp) + 
        BidRequest.Imp.Native.ADAPTER.encodedSizeWithTag(13, value.native) + 
        INT32.encodedSizeWithTag(14, value.exp) + 
        BidRequest.Imp.Metric.ADAPTER.asRepeated().encodedSizeWithTag(17, value.metric) + 
        AnyMessage.ADAPTER.encodedSizeWithTag(18, value.ext)
    return size
  }

  /**
   * Fields are written in the order 1, 2, 3, 15, 4 and on, not by tag number, and encodeWithTag
   * writes nothing for a null field. The reverse overload must mirror this list exactly, or the
   * two writers emit different bytes.
   */
  override fun encode(writer: ProtoWriter, `value`: BidRequest.Imp): Unit {
    STRING.encodeWithTag(writer, 1, value.id)
    BidRequest.Imp.Banner.ADAPTER.encodeWithTag(writer, 2, value.banner)
    BidRequest.Imp.Video.ADAPTER.encodeWithTag(writer, 3, value.video)
    BidRequest.Imp.Audio.ADAPTER.encodeWithTag(writer, 15, value.audio)
    STRING.encodeWithTag(writer, 4, value.displaymanager)
    STRING.encodeWithTag(writer, 5, value.displaymanagerver)
    UINT32.encodeWithTag(writer, 6, value.instl)
    STRING.encodeWithTag(writer, 7, value.tagid)
    DOUBLE.encodeWithTag(writer, 8, value.bidfloor)
    STRING.encodeWithTag(writer, 9, value.bidfloorcur)
    UINT32.encodeWithTag(writer, 16, value.clickbrowser)
    UINT32.encodeWithTag(writer, 12, value.secure)
    STRING.asRepeated().encodeWithTag(writer, 10, value.iframebuster)
    BidRequest.Imp.Pmp.ADAPTER.encodeWithTag(writer, 11, value.pmp)
    BidRequest.Imp.Native.ADAPTER.encodeWithTag(writer, 13, value.native)
    INT32.encodeWithTag(writer, 14, value.exp)
    BidRequest.Imp.Metric.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.metric)
    AnyMessage.ADAPTER.encodeWithTag(writer, 18, value.ext)
    // Unknown bytes go last, so tags this adapter does not know end up after field 18 in the
    // output, wherever they sat in the input.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its output from the end, so the calls run in exactly the reverse of
   * the forward overload, starting with the unknown fields, to yield the same byte sequence.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: BidRequest.Imp): Unit {
    writer.writeBytes(value.unknownFields)
    AnyMessage.ADAPTER.encodeWithTag(writer, 18, value.ext)
    BidRequest.Imp.Metric.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.metric)
    // exp is INT32, so a negative value such as -1 takes a 10-byte varint.
    INT32.encodeWithTag(writer, 14, value.exp)
    BidRequest.Imp.Native.ADAPTER.encodeWithTag(writer, 13, value.native)
    BidRequest.Imp.Pmp.ADAPTER.encodeWithTag(writer, 11, value.pmp)
    STRING.asRepeated().encodeWithTag(writer, 10, value.iframebuster)
    UINT32.encodeWithTag(writer, 12, value.secure)
    UINT32.encodeWithTag(writer, 16, value.clickbrowser)
    STRING.encodeWithTag(writer, 9, value.bidfloorcur)
    DOUBLE.encodeWithTag(writer, 8, value.bidfloor)
    STRING.encodeWithTag(writer, 7, value.tagid)
    UINT32.encodeWithTag(writer, 6, value.instl)
    STRING.encodeWithTag(writer, 5, value.displaymanagerver)
    STRING.encodeWithTag(writer, 4, value.displaymanager)
    BidRequest.Imp.Audio.ADAPTER.encodeWithTag(writer, 15, value.audio)
    BidRequest.Imp.Video.ADAPTER.encodeWithTag(writer, 3, value.video)
    BidRequest.Imp.Banner.ADAPTER.encodeWithTag(writer, 2, value.banner)
    STRING.encodeWithTag(writer, 1, value.id)
  }

  override fun decode(reader: ProtoReader): BidRequest.Imp {
    // Each repeated field gains one element per occurrence of its tag.
    val iframebuster = ProtoUtils.newList<String>(reader, "reader")
    val metric = mutableListOf<BidRequest.Imp.Metric>()
    // Singular fields start null, so an absent tag stays null in the result. If a tag repeats, the
    // later value overwrites the earlier one, and nested messages are replaced rather than merged.
    var id: String? = null
    var banner: BidRequest.Imp.Banner? = null
    var video: BidRequest.Imp.Video? = null
    var audio: BidRequest.Imp.Audio? = null
    var displaymanager: String? = null
    var displaymanagerver: String? = null
    var instl: Int? = null
    var tagid: String? = null
    var bidfloor: Double? = null
    var bidfloorcur: String? = null
    var clickbrowser: Int? = null
    var secure: Int? = null
    var pmp: BidRequest.Imp.Pmp? = null
    var native: BidRequest.Imp.Native? = null
    var exp: Int? = null
    var ext: AnyMessage? = null
    // forEachTag loops until the message ends and returns the bytes that readUnknownField recorded
    // for tags outside 1 to 18.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> id = STRING.decode(reader)
        2 -> banner = BidRequest.Imp.Banner.ADAPTER.decode(reader)
        3 -> video = BidRequest.Imp.Video.ADAPTER.decode(reader)
        4 -> displaymanager = STRING.decode(reader)
        5 -> displaymanagerver = STRING.decode(reader)
        6 -> instl = UINT32.decode(reader)
        7 -> tagid = STRING.decode(reader)
        8 -> bidfloor = DOUBLE.decode(reader)
        9 -> bidfloorcur = STRING.decode(reader)
        10 -> iframebuster.add(STRING.decode(reader))
        11 -> pmp = BidRequest.Imp.Pmp.ADAPTER.decode(reader)
        12 -> secure = UINT32.decode(reader)
        13 -> native = BidRequest.Imp.Native.ADAPTER.decode(reader)
        14 -> exp = INT32.decode(reader)
        15 -> audio = BidRequest.Imp.Audio.ADAPTER.decode(reader)
        16 -> clickbrowser = UINT32.decode(reader)
        17 -> metric.add(BidRequest.Imp.Metric.ADAPTER.decode(reader))
        18 -> ext = AnyMessage.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // id is the only required field: input without tag 1 makes decode throw instead of returning.
    return BidRequest.Imp(
      id = id ?: throw missingRequiredFields(id, "id"),
      banner = banner,
      video = video,
      audio = audio,
      displaymanager = displaymanager,
      displaymanagerver = displaymanagerver,
      instl = instl,
      tagid = tagid,
      bidfloor = bidfloor,
      bidfloorcur = bidfloorcur,
      clickbrowser = clickbrowser,
      secure = secure,
      iframebuster = iframebuster,
      pmp = pmp,
      native = native,
      exp = exp,
      metric = metric,
      ext = ext,
      unknownFields = unknownFields
    )
  }

  /**
   * Nested messages, including each Metric element and ext, are redacted by their own adapters,
   * and unknown bytes are dropped. Scalar, string and iframebuster values are copied unchanged.
   */
  override fun redact(`value`: BidRequest.Imp): BidRequest.Imp = value.copy(
    banner = value.banner?.let(BidRequest.Imp.Banner.ADAPTER::redact),
    video = value.video?.let(BidRequest.Imp.Video.ADAPTER::redact),
    audio = value.audio?.let(BidRequest.Imp.Audio.ADAPTER::redact),
    pmp = value.pmp?.let(BidRequest.Imp.Pmp.ADAPTER::redact),
    native = value.native?.let(BidRequest.Imp.Native.ADAPTER::redact),
    metric = value.metric.redactElements(BidRequest.Imp.Metric.ADAPTER),
    ext = value.ext?.let(AnyMessage.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
