/*
 * Encodes and decodes the bid request Source message: a uint32 under tag 1, two strings under tags
 * 2 and 3, and a nested SourceExt under tag 4 handled by that type's adapter. decode fills
 * nullable locals, keeps unmatched tags as unknown bytes and builds the Source at the end. The two
 * encode methods and encodedSize cover the same four fields in mirrored order. redact also
 * descends into ext.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Source
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Source.SourceExt
import kotlin.reflect.KClass
import okio.ByteString

public class SourceAdapter(
  fieldEncoding: FieldEncoding,
  kc: KClass<Source>,
  syntax: Syntax,
) : ProtoAdapter<Source>(
  fieldEncoding,
  kc,
  "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Source",
  syntax,
  null,
  "third_party/iab/openrtb/v2/core.proto"
) {
  public override fun decode(reader: ProtoReader): Source {
    var fd: Int? = null
    var tid: String? = null
    var pchain: String? = null
    var ext: SourceExt? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // fd is read as UINT32 into an Int, so values above Int.MAX_VALUE come back negative.
        1 -> fd = ProtoAdapter.UINT32.decode(reader)
        2 -> tid = ProtoAdapter.STRING.decode(reader)
        3 -> pchain = ProtoAdapter.STRING.decode(reader)
        // A second tag-4 occurrence replaces ext rather than merging with the first.
        4 -> ext = SourceExt.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Source(
      fd = fd,
      tid = tid,
      pchain = pchain,
      ext = ext,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, value: Source) {
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.fd)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tid)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pchain)
    SourceExt.ADAPTER.encodeWithTag(writer, 4, value.ext)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A string adds a tag, a length varint and its UTF-8 bytes, so tid = "abc" costs 1 + 1 + 3 = 5
   * bytes; a null ext adds nothing.
   */
  public override fun encodedSize(value: Source): Int = 
    value.unknownFields.size +
    ProtoAdapter.UINT32.encodedSizeWithTag(1, value.fd) +
    ProtoAdapter.STRING.encodedSizeWithTag(2, value.tid) +
    ProtoAdapter.STRING.encodedSizeWithTag(3, value.pchain) +
    SourceExt.ADAPTER.encodedSizeWithTag(4, value.ext)

  /**
   * ext is redacted through SourceExt's adapter only when it is present; a null ext stays null.
   */
  public override fun redact(value: Source): Source = value.copy(
    ext = value.ext?.let(SourceExt.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  /**
   * Written back to front: the unknown bytes go first so they end up last, then tag 4 down to tag
   * 1.
   */
  public override fun encode(writer: ReverseProtoWriter, value: Source) {
    writer.writeBytes(value.unknownFields)
    SourceExt.ADAPTER.encodeWithTag(writer, 4, value.ext)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pchain)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tid)
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.fd)
  }
}
