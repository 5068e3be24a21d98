/*
 * Converts the audio placement of an OpenRTB bid request to and from protobuf bytes through the
 * Wire runtime. decode gathers repeated fields into lists and singular fields into nullable
 * locals, then builds the immutable message once all tags are read. The two encode paths and
 * encodedSize cover the same eighteen tags with the same adapters, so a change to one tag must be
 * made in all four places. Enum numbers that the generated enums do not know are kept as unknown
 * fields, so they survive a decode and re-encode.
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
 * Wire adapter for BidRequest.Imp.Audio, with its type URL and proto source path passed to the
 * base ProtoAdapter.
 */
public class BidRequestImpAudioAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<BidRequest.Imp.Audio>(fieldEncoding, type,
    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Audio", syntax, null,
    "third_party/iab/openrtb/v2/core.proto") {
  /**
   * Reads tags in whatever order they arrive. A repeated tag appends to its list, while a singular
   * tag that appears twice keeps the last value read.
   */
  override fun decode(reader: ProtoReader): BidRequest.Imp.Audio {
    // Lists start empty, so a message with none of these tags yields empty lists rather than
    // nulls.
    val mimes = mutableListOf<String>()
    val protocols = mutableListOf<Protocol>()
    val battr = mutableListOf<CreativeAttribute>()
    val delivery = mutableListOf<ContentDeliveryMethod>()
    val companionad = mutableListOf<BidRequest.Imp.Banner>()
    val api = mutableListOf<APIFramework>()
    val companiontype = mutableListOf<CompanionType>()
    // Singular fields stay null when their tag is absent, so the message can tell "not sent" apart
    // from zero.
    var minduration: Int? = null
    var maxduration: Int? = null
    var startdelay: Int? = null
    var sequence: Int? = null
    var maxextended: Int? = null
    var minbitrate: Int? = null
    var maxbitrate: Int? = null
    var maxseq: Int? = null
    var feed: FeedType? = null
    var stitched: Int? = null
    var nvol: VolumeNormalizationMode? = null
    // forEachTag returns the bytes of every field passed to readUnknownField or addUnknownField,
    // which become unknownFields on the result.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> mimes.add(STRING.decode(reader))
        2 -> minduration = INT32.decode(reader)
        3 -> maxduration = INT32.decode(reader)
        // tryDecode accepts both packed and unpacked encodings and appends to protocols. An
        // unrecognised number throws instead of being added: for example, an unknown value 99
        // under tag 4 is skipped in the list and kept as an unknown varint under tag 4.
        4 -> try {
          Protocol.ADAPTER.tryDecode(reader, protocols)
        } catch (e: EnumConstantNotFoundException) {
          // Re-records the raw enum number so that it is not lost when the message is written back
          // out.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        5 -> startdelay = INT32.decode(reader)
        6 -> sequence = INT32.decode(reader)
        7 -> try {
          CreativeAttribute.ADAPTER.tryDecode(reader, battr)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        8 -> maxextended = INT32.decode(reader)
        9 -> minbitrate = INT32.decode(reader)
        10 -> maxbitrate = INT32.decode(reader)
        11 -> try {
          ContentDeliveryMethod.ADAPTER.tryDecode(reader, delivery)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        // Each tag 12 entry is a full Banner message that is decoded by its own adapter and
        // appended in the order read.
        12 -> companionad.add(BidRequest.Imp.Banner.ADAPTER.decode(reader))
        13 -> try {
          APIFramework.ADAPTER.tryDecode(reader, api)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        20 -> try {
          CompanionType.ADAPTER.tryDecode(reader, companiontype)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        21 -> maxseq = INT32.decode(reader)
        // For a singular enum with an unknown number, feed keeps its earlier value, or null if it
        // had none, and the number goes into the unknown fields.
        22 -> try {
          feed = FeedType.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        // Decoded with the unsigned 32-bit adapter, unlike the signed INT32 fields, so the wire
        // format has to match on both sides.
        23 -> stitched = UINT32.decode(reader)
        24 -> try {
          nvol = VolumeNormalizationMode.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    return BidRequest.Imp.Audio(
      mimes = mimes,
      minduration = minduration,
      maxduration = maxduration,
      protocols = protocols,
      startdelay = startdelay,
      sequence = sequence,
      battr = battr,
      maxextended = maxextended,
      minbitrate = minbitrate,
      maxbitrate = maxbitrate,
      delivery = delivery,
      companionad = companionad,
      api = api,
      companiontype = companiontype,
      maxseq = maxseq,
      feed = feed,
      stitched = stitched,
      nvol = nvol,
      unknownFields = unknownFields
    )
  }

  /**
   * Writes the known fields in ascending tag order and skips any field that is null. Unknown
   * fields go last, so after a round trip they follow the known fields whatever their original
   * position was.
   */
  override fun encode(writer: ProtoWriter, `value`: BidRequest.Imp.Audio) {
    STRING.asRepeated().encodeWithTag(writer, 1, value.mimes)
    INT32.encodeWithTag(writer, 2, value.minduration)
    INT32.encodeWithTag(writer, 3, value.maxduration)
    // The repeated enums are written packed: all values go into one length-delimited field under
    // tag 4.
    Protocol.ADAPTER.asPacked().encodeWithTag(writer, 4, value.protocols)
    INT32.encodeWithTag(writer, 5, value.startdelay)
    INT32.encodeWithTag(writer, 6, value.sequence)
    CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 7, value.battr)
    INT32.encodeWithTag(writer, 8, value.maxextended)
    INT32.encodeWithTag(writer, 9, value.minbitrate)
    INT32.encodeWithTag(writer, 10, value.maxbitrate)
    ContentDeliveryMethod.ADAPTER.asPacked().encodeWithTag(writer, 11, value.delivery)
    // Messages cannot be packed, so each Banner is written as its own tag 12 field.
    BidRequest.Imp.Banner.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.companionad)
    APIFramework.ADAPTER.asPacked().encodeWithTag(writer, 13, value.api)
    CompanionType.ADAPTER.asPacked().encodeWithTag(writer, 20, value.companiontype)
    INT32.encodeWithTag(writer, 21, value.maxseq)
    FeedType.ADAPTER.encodeWithTag(writer, 22, value.feed)
    UINT32.encodeWithTag(writer, 23, value.stitched)
    VolumeNormalizationMode.ADAPTER.encodeWithTag(writer, 24, value.nvol)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A reverse writer prepends each write, so the calls run in the opposite order. The final bytes
   * then match the forward encode, with unknown fields after tag 1 to tag 24.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: BidRequest.Imp.Audio) {
    writer.writeBytes(value.unknownFields)
    VolumeNormalizationMode.ADAPTER.encodeWithTag(writer, 24, value.nvol)
    UINT32.encodeWithTag(writer, 23, value.stitched)
    FeedType.ADAPTER.encodeWithTag(writer, 22, value.feed)
    INT32.encodeWithTag(writer, 21, value.maxseq)
    CompanionType.ADAPTER.asPacked().encodeWithTag(writer, 20, value.companiontype)
    APIFramework.ADAPTER.asPacked().encodeWithTag(writer, 13, value.api)
    BidRequest.Imp.Banner.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.companionad)
    ContentDeliveryMethod.ADAPTER.asPacked().encodeWithTag(writer, 11, value.delivery)
    INT32.encodeWithTag(writer, 10, value.maxbitrate)
    INT32.encodeWithTag(writer, 9, value.minbitrate)
    INT32.encodeWithTag(writer, 8, value.maxextended)
    CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 7, value.battr)
    INT32.encodeWithTag(writer, 6, value.sequence)
    INT32.encodeWithTag(writer, 5, value.startdelay)
    Protocol.ADAPTER.asPacked().encodeWithTag(writer, 4, value.protocols)
    INT32.encodeWithTag(writer, 3, value.maxduration)
    INT32.encodeWithTag(writer, 2, value.minduration)
    STRING.asRepeated().encodeWithTag(writer, 1, value.mimes)
  }

  /**
   * Adds up the same fields with the same packed or repeated adapters that encode uses, so the
   * size matches the bytes written exactly.
   */
  override fun encodedSize(`value`: BidRequest.Imp.Audio): Int {
    var size = value.unknownFields.size
    size += STRING.asRepeated().encodedSizeWithTag(1, value.mimes)
    size += INT32.encodedSizeWithTag(2, value.minduration)
    size += INT32.encodedSizeWithTag(3, value.maxduration)
    size += Protocol.ADAPTER.asPacked().encodedSizeWithTag(4, value.protocols)
    size += INT32.encodedSizeWithTag(5, value.startdelay)
    size += INT32.encodedSizeWithTag(6, value.sequence)
    size += CreativeAttribute.ADAPTER.asPacked().encodedSizeWithTag(7, value.battr)
    size += INT32.encodedSizeWithTag(8, value.maxextended)
    size += INT32.encodedSizeWithTag(9, value.minbitrate)
    size += INT32.encodedSizeWithTag(10, value.maxbitrate)
    size += ContentDeliveryMethod.ADAPTER.asPacked().encodedSizeWithTag(11, value.delivery)
    size += BidRequest.Imp.Banner.ADAPTER.asRepeated().encodedSizeWithTag(12, value.companionad)
    size += APIFramework.ADAPTER.asPacked().encodedSizeWithTag(13, value.api)
    size += CompanionType.ADAPTER.asPacked().encodedSizeWithTag(20, value.companiontype)
    size += INT32.encodedSizeWithTag(21, value.maxseq)
    size += FeedType.ADAPTER.encodedSizeWithTag(22, value.feed)
    size += UINT32.encodedSizeWithTag(23, value.stitched)
    size += VolumeNormalizationMode.ADAPTER.encodedSizeWithTag(24, value.nvol)
    return size
  }

  /**
   * Drops the unknown fields and redacts each companion Banner with its own adapter. The other
   * fields are copied unchanged.
   */
  override fun redact(`value`: BidRequest.Imp.Audio): BidRequest.Imp.Audio = value.copy(
    companionad = value.companionad.redactElements(BidRequest.Imp.Banner.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
