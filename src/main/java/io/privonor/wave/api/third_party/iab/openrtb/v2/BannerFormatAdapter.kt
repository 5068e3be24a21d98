/*
 * Converts the banner Format message to and from protobuf wire bytes, reading and writing five
 * optional int32 fields under tags 1 to 5. decode gathers the fields into local variables, and
 * encode and the reverse encode write them out again. encodedSize must give exactly the byte count
 * those writers produce. Bytes under tags it does not know are kept and written back after the
 * known fields, so they survive a round trip.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Imp.Banner.Format
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Takes the encoding, class and syntax from the caller, and fixes the type URL and source file
 * path passed to ProtoAdapter.
 */
public class BannerFormatAdapter(
  fieldEncoding: FieldEncoding,
  kc: KClass<Format>,
  syntax: Syntax,
) : ProtoAdapter<Format>(
  fieldEncoding,
  kc,
  "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Banner.Format",
  syntax,
  null,
  "third_party/iab/openrtb/v2/core.proto"
) {
  /**
   * Each field starts null, so an absent tag leaves the matching Format property null rather than
   * zero.
   */
  public override fun decode(reader: ProtoReader): Format {
    var w: Int? = null
    var h: Int? = null
    var wratio: Int? = null
    var hratio: Int? = null
    var wmin: Int? = null
    // forEachTag loops over each field and returns the unmatched ones as a ByteString; a repeated
    // tag overwrites the earlier value, so the last one wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> w = ProtoAdapter.INT32.decode(reader)
        2 -> h = ProtoAdapter.INT32.decode(reader)
        3 -> wratio = ProtoAdapter.INT32.decode(reader)
        4 -> hratio = ProtoAdapter.INT32.decode(reader)
        5 -> wmin = ProtoAdapter.INT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Format(
      w = w,
      h = h,
      wratio = wratio,
      hratio = hratio,
      wmin = wmin,
      unknownFields = unknownFields
    )
  }

  /**
   * Null fields write nothing, so a Format with only w = 300 yields tag byte 0x08 plus a two-byte
   * varint, three bytes in all.
   */
  public override fun encode(writer: ProtoWriter, value: Format) {
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.w)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.h)
    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.wratio)
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.hratio)
    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.wmin)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The sum must match encode byte for byte; an int32 of -1 costs ten varint bytes plus one tag
   * byte, eleven in all.
   */
  public override fun encodedSize(value: Format): Int = 
    value.unknownFields.size +
    ProtoAdapter.INT32.encodedSizeWithTag(1, value.w) +
    ProtoAdapter.INT32.encodedSizeWithTag(2, value.h) +
    ProtoAdapter.INT32.encodedSizeWithTag(3, value.wratio) +
    ProtoAdapter.INT32.encodedSizeWithTag(4, value.hratio) +
    ProtoAdapter.INT32.encodedSizeWithTag(5, value.wmin)

  /**
   * No field is redacted here, so only the unknown fields are cleared.
   */
  public override fun redact(value: Format): Format = value.copy(
    unknownFields = ByteString.EMPTY
  )

  /**
   * ReverseProtoWriter fills its buffer from the end, so the calls run opposite to encode to give
   * the same bytes, with tag 1 first and unknown fields last in the output.
   */
  public override fun encode(writer: ReverseProtoWriter, value: Format) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.wmin)
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.hratio)
    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.wratio)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.h)
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.w)
  }
}
