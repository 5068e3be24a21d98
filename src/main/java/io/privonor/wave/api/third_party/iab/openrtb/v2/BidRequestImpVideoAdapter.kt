/*
 * Converts the video object of a bid request between protobuf wire bytes and the
 * BidRequest.Imp.Video value through Wire's ProtoAdapter hooks. decode walks tags until the
 * message ends and fills locals. It then builds the value, together with any bytes it set aside as
 * unknown fields. The two encode methods write the same fields in mirror-image order, and
 * encodedSize must sum exactly what they write. Enum numbers with no matching constant are not
 * dropped: they are kept as unknown varints, so they survive a decode followed by an encode.
 * redact returns a copy with the nested messages redacted and the unknown fields cleared.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import kotlin.reflect.KClass

/**
 * Wire calls these overrides for this one message type. The type URL is the name the message
 * carries when it is wrapped in an Any, and the path names the schema file it comes from. The
 * field encoding and syntax are supplied by the caller rather than fixed here.
 */
@Suppress("DEPRECATION")
public class BidRequestImpVideoAdapter(fieldEncoding: FieldEncoding, type: KClass<BidRequest.Imp.Video>?, syntax: Syntax) : ProtoAdapter<BidRequest.Imp.Video>(fieldEncoding, type, "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Video", syntax, null, "third_party/iab/openrtb/v2/core.proto") {
  /**
   * Reads one Video message from the reader's current position. Nested messages, such as the
   * companion banners, are read through their own adapters, which consume from the same reader.
   */
  override fun decode(reader: ProtoReader): BidRequest.Imp.Video {
    // Singular fields start as null, so a tag that is absent from the input stays null in the
    // result instead of taking a default. Repeated fields start as empty lists and only ever grow.
    var linearity: VideoLinearity? = null
    var minduration: Int? = null
    var maxduration: Int? = null
    var protocol: Protocol? = null
    val protocols = ArrayList<Protocol>()
    var w: Int? = null
    var h: Int? = null
    var startdelay: Int? = null
    var skip: Int? = null
    var skipmin: Int? = null
    var skipafter: Int? = null
    var sequence: Int? = null
    val battr = ArrayList<CreativeAttribute>()
    var maxextended: Int? = null
    var minbitrate: Int? = null
    var maxbitrate: Int? = null
    var boxingallowed: Int? = null
    val playbackmethod = ArrayList<PlaybackMethod>()
    val delivery = ArrayList<ContentDeliveryMethod>()
    var pos: AdPosition? = null
    val companionad = ArrayList<BidRequest.Imp.Banner>()
    var companionad_21: BidRequest.Imp.Video.CompanionAd? = null
    val api = ArrayList<APIFramework>()
    val companiontypes = ArrayList<CompanionType>()
    var placement: VideoPlacementType? = null
    var playbackend: PlaybackCessationMode? = null
    var ext: AnyMessage? = null
    val mimes = ArrayList<String>()
    // The token marks this message's bounds. It must be handed to endMessageAndGetUnknownFields
    // after the loop, which returns every field the reader set aside as unknown in between.
    val token = reader.beginMessage()
    while (true) {
      // nextTag yields -1 once this message's bytes are used up, and that is the only way out of
      // the loop.
      val tag = reader.nextTag()
      when(tag) {
        -1 -> {
          break
        }
        1 -> {
          // mimes is repeated, so each occurrence of tag 1 appends one string and input order is
          // kept.
          mimes.add(ProtoAdapter.STRING.decode(reader))
        }
        2 -> {
          try {
            // A number with no VideoLinearity constant throws. Catching it and recording the raw
            // number under tag 2 keeps that number in unknownFields. For example, an input value
            // of 7 with no constant leaves linearity null, but encode writes the 7 back after the
            // known fields.
            linearity = VideoLinearity.ADAPTER.decode(reader)
          } catch(e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        3 -> {
          // For singular scalar fields like this one, if a tag appears twice the later value
          // overwrites the earlier one.
          minduration = ProtoAdapter.INT32.decode(reader)
        }
        4 -> {
          maxduration = ProtoAdapter.INT32.decode(reader)
        }
        5 -> {
          try {
            protocol = Protocol.ADAPTER.decode(reader)
          } catch(e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        6 -> {
          w = ProtoAdapter.INT32.decode(reader)
        }
        7 -> {
          h = ProtoAdapter.INT32.decode(reader)
        }
        8 -> {
          startdelay = ProtoAdapter.INT32.decode(reader)
        }
        9 -> {
          sequence = ProtoAdapter.INT32.decode(reader)
        }
        10 -> {
          try {
            // tryDecode appends each decoded constant to battr. A number with no constant is kept
            // as an unknown varint under tag 10 instead of being added to the list.
            CreativeAttribute.ADAPTER.tryDecode(reader, battr)
          } catch(e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        11 -> {
          maxextended = ProtoAdapter.INT32.decode(reader)
        }
        12 -> {
          minbitrate = ProtoAdapter.INT32.decode(reader)
        }
        13 -> {
          maxbitrate = ProtoAdapter.INT32.decode(reader)
        }
        14 -> {
          // boxingallowed is read as UINT32 into a signed Int, so a wire value above
          // Int.MAX_VALUE, such as 4294967295, comes out as -1. Encode writes it back as the same
          // wire value.
          boxingallowed = ProtoAdapter.UINT32.decode(reader)
        }
        15 -> {
          try {
            PlaybackMethod.ADAPTER.tryDecode(reader, playbackmethod)
          } catch(e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        16 -> {
          try {
            ContentDeliveryMethod.ADAPTER.tryDecode(reader, delivery)
          } catch(e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        17 -> {
          try {
            pos = AdPosition.ADAPTER.decode(reader)
          } catch(e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        18 -> {
          // Each tag 18 record is a whole Banner message, decoded by its own adapter and appended
          // in input order.
          companionad.add(BidRequest.Imp.Banner.ADAPTER.decode(reader))
        }
        19 -> {
          try {
            APIFramework.ADAPTER.tryDecode(reader, api)
          } catch(e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        20 -> {
          try {
            CompanionType.ADAPTER.tryDecode(reader, companiontypes)
          } catch(e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        21 -> {
          try {
            // Tag 21 fills the repeated protocols list, which is separate from the singular
            // protocol at tag 5; both may be present at once.
            Protocol.ADAPTER.tryDecode(reader, protocols)
          } catch(e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        22 -> {
          // A second tag 22 replaces the first CompanionAd rather than merging with it.
          companionad_21 = BidRequest.Imp.Video.CompanionAd.ADAPTER.decode(reader)
        }
        23 -> {
          skip = ProtoAdapter.UINT32.decode(reader)
        }
        24 -> {
          skipmin = ProtoAdapter.INT32.decode(reader)
        }
        25 -> {
          skipafter = ProtoAdapter.INT32.decode(reader)
        }
        26 -> {
          try {
            placement = VideoPlacementType.ADAPTER.decode(reader)
          } catch(e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        27 -> {
          try {
            playbackend = PlaybackCessationMode.ADAPTER.decode(reader)
          } catch(e: EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        28 -> {
          // ext is kept as an AnyMessage holding its type URL and bytes; nothing here unpacks it.
          ext = AnyMessage.ADAPTER.decode(reader)
        }
        else -> {
          // readUnknownField keeps the raw field, so it ends up in unknownFields and is written
          // back out by encode.
          reader.readUnknownField(tag)
        }
      }
    }
    // The value is built only after the loop, so unknownFields covers every field set aside during
    // decoding. The local list companiontypes is passed as the companiontype property.
    return BidRequest.Imp.Video(
      linearity = linearity, 
      minduration = minduration, 
      maxduration = maxduration, 
      protocol = protocol, 
      protocols = protocols, 
      w = w, 
      h = h, 
      startdelay = startdelay, 
      sequence = sequence, 
      battr = battr, 
      maxextended = maxextended, 
      minbitrate = minbitrate, 
      maxbitrate = maxbitrate, 
      boxingallowed = boxingallowed, 
      playbackmethod = playbackmethod, 
      delivery = delivery, 
      pos = pos, 
      companionad = companionad, 
      companionad_21 = companionad_21, 
      api = api, 
      companiontype = companiontypes, 
      skip = skip, 
      skipmin = skipmin, 
      skipafter = skipafter, 
      placement = placement, 
      playbackend = playbackend, 
      ext = ext, 
      mimes = mimes, 
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Writes fields in declaration order rather than tag order: protocols (21) follows protocol (5),
   * and skip, skipmin and skipafter (23 to 25) follow startdelay (8). Null singular fields and
   * empty lists write nothing. Readers match fields by tag, so this order does not affect
   * decoding, but the reverse writer below must mirror it exactly.
   */
  override fun encode(writer: ProtoWriter, `value`: BidRequest.Imp.Video) {
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.mimes)
    VideoLinearity.ADAPTER.encodeWithTag(writer, 2, value.linearity)
    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.minduration)
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.maxduration)
    Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
    // asPacked writes the whole list as one length-delimited record under tag 21, rather than one
    // record per element.
    Protocol.ADAPTER.asPacked().encodeWithTag(writer, 21, value.protocols)
    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.w)
    ProtoAdapter.INT32.encodeWithTag(writer, 7, value.h)
    ProtoAdapter.INT32.encodeWithTag(writer, 8, value.startdelay)
    ProtoAdapter.UINT32.encodeWithTag(writer, 23, value.skip)
    ProtoAdapter.INT32.encodeWithTag(writer, 24, value.skipmin)
    ProtoAdapter.INT32.encodeWithTag(writer, 25, value.skipafter)
    ProtoAdapter.INT32.encodeWithTag(writer, 9, value.sequence)
    CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 10, value.battr)
    ProtoAdapter.INT32.encodeWithTag(writer, 11, value.maxextended)
    ProtoAdapter.INT32.encodeWithTag(writer, 12, value.minbitrate)
    ProtoAdapter.INT32.encodeWithTag(writer, 13, value.maxbitrate)
    ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.boxingallowed)
    PlaybackMethod.ADAPTER.asPacked().encodeWithTag(writer, 15, value.playbackmethod)
    ContentDeliveryMethod.ADAPTER.asPacked().encodeWithTag(writer, 16, value.delivery)
    AdPosition.ADAPTER.encodeWithTag(writer, 17, value.pos)
    BidRequest.Imp.Banner.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.companionad)
    BidRequest.Imp.Video.CompanionAd.ADAPTER.encodeWithTag(writer, 22, value.companionad_21)
    APIFramework.ADAPTER.asPacked().encodeWithTag(writer, 19, value.api)
    CompanionType.ADAPTER.asPacked().encodeWithTag(writer, 20, value.companiontype)
    VideoPlacementType.ADAPTER.encodeWithTag(writer, 26, value.placement)
    PlaybackCessationMode.ADAPTER.encodeWithTag(writer, 27, value.playbackend)
    AnyMessage.ADAPTER.encodeWithTag(writer, 28, value.ext)
    // Unknown fields go last, including any unrecognized enum numbers that decode kept.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Must total exactly the bytes that encode writes, field for field, because a parent message
   * relies on it for this message's length prefix. For example, a minduration of -1 counts as a
   * one-byte tag plus a ten-byte varint, since negative INT32 values are sign-extended.
   */
  override fun encodedSize(`value`: BidRequest.Imp.Video): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.mimes)
    size += VideoLinearity.ADAPTER.encodedSizeWithTag(2, value.linearity)
    size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.minduration)
    size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.maxduration)
    size += Protocol.ADAPTER.encodedSizeWithTag(5, value.protocol)
    size += Protocol.ADAPTER.asPacked().encodedSizeWithTag(21, value.protocols)
    size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.w)
    size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.h)
    size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.startdelay)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(23, value.skip)
    size += ProtoAdapter.INT32.encodedSizeWithTag(24, value.skipmin)
    size += ProtoAdapter.INT32.encodedSizeWithTag(25, value.skipafter)
    size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.sequence)
    size += CreativeAttribute.ADAPTER.asPacked().encodedSizeWithTag(10, value.battr)
    size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.maxextended)
    size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.minbitrate)
    size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.maxbitrate)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(14, value.boxingallowed)
    size += PlaybackMethod.ADAPTER.asPacked().encodedSizeWithTag(15, value.playbackmethod)
    size += ContentDeliveryMethod.ADAPTER.asPacked().encodedSizeWithTag(16, value.delivery)
    size += AdPosition.ADAPTER.encodedSizeWithTag(17, value.pos)
    size += BidRequest.Imp.Banner.ADAPTER.asRepeated().encodedSizeWithTag(18, value.companionad)
    size += BidRequest.Imp.Video.CompanionAd.ADAPTER.encodedSizeWithTag(22, value.companionad_21)
    size += APIFramework.ADAPTER.asPacked().encodedSizeWithTag(19, value.api)
    size += CompanionType.ADAPTER.asPacked().encodedSizeWithTag(20, value.companiontype)
    size += VideoPlacementType.ADAPTER.encodedSizeWithTag(26, value.placement)
    size += PlaybackCessationMode.ADAPTER.encodedSizeWithTag(27, value.playbackend)
    size += AnyMessage.ADAPTER.encodedSizeWithTag(28, value.ext)
    return size
  }

  /**
   * Returns a copy in which each companion Banner, the CompanionAd and ext pass through their own
   * adapters' redact, and the unknown fields are dropped. Every other field is copied unchanged.
   */
  override fun redact(`value`: BidRequest.Imp.Video): BidRequest.Imp.Video = value.copy(
    companionad = value.companionad.redactElements(BidRequest.Imp.Banner.ADAPTER),
    companionad_21 = value.companionad_21?.let(BidRequest.Imp.Video.CompanionAd.ADAPTER::redact),
    ext = value.ext?.let(AnyMessage.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  /**
   * ReverseProtoWriter fills its output from the end backwards. Fields are therefore written in
   * exactly the reverse of the forward encode, with the unknown fields first, and the finished
   * bytes come out in the same order. Any change to either encode order has to be mirrored in the
   * other.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: BidRequest.Imp.Video) {
    writer.writeBytes(value.unknownFields)
    AnyMessage.ADAPTER.encodeWithTag(writer, 28, value.ext)
    PlaybackCessationMode.ADAPTER.encodeWithTag(writer, 27, value.playbackend)
    VideoPlacementType.ADAPTER.encodeWithTag(writer, 26, value.placement)
    CompanionType.ADAPTER.asPacked().encodeWithTag(writer, 20, value.companiontype)
    APIFramework.ADAPTER.asPacked().encodeWithTag(writer, 19, value.api)
    BidRequest.Imp.Video.CompanionAd.ADAPTER.encodeWithTag(writer, 22, value.companionad_21)
    BidRequest.Imp.Banner.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.companionad)
    AdPosition.ADAPTER.encodeWithTag(writer, 17, value.pos)
    ContentDeliveryMethod.ADAPTER.asPacked().encodeWithTag(writer, 16, value.delivery)
    PlaybackMethod.ADAPTER.asPacked().encodeWithTag(writer, 15, value.playbackmethod)
    ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.boxingallowed)
    ProtoAdapter.INT32.encodeWithTag(writer, 13, value.maxbitrate)
    ProtoAdapter.INT32.encodeWithTag(writer, 12, value.minbitrate)
    ProtoAdapter.INT32.encodeWithTag(writer, 11, value.maxextended)
    CreativeAttribute.ADAPTER.asPacked().encodeWithTag(writer, 10, value.battr)
    ProtoAdapter.INT32.encodeWithTag(writer, 9, value.sequence)
    ProtoAdapter.INT32.encodeWithTag(writer, 25, value.skipafter)
    ProtoAdapter.INT32.encodeWithTag(writer, 24, value.skipmin)
    ProtoAdapter.UINT32.encodeWithTag(writer, 23, value.skip)
    ProtoAdapter.INT32.encodeWithTag(writer, 8, value.startdelay)
    ProtoAdapter.INT32.encodeWithTag(writer, 7, value.h)
    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.w)
    Protocol.ADAPTER.asPacked().encodeWithTag(writer, 21, value.protocols)
    Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.maxduration)
    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.minduration)
    VideoLinearity.ADAPTER.encodeWithTag(writer, 2, value.linearity)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.mimes)
  }
}
