/*
 * Converts a native video asset, whose only field is a required vasttag string under tag 1,
 * between object form and protobuf bytes through Wire's ProtoAdapter, carrying unknown tags
 * through every step except redact.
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

internal class VideoAdapter(
  encoding: FieldEncoding,
  kclass: KClass<NativeResponse.Asset.Video>,
  syntax: Syntax
) : ProtoAdapter<NativeResponse.Asset.Video>(encoding, kclass, "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset.Video", syntax, null, "third_party/iab/openrtb/v2/core.proto") {
  /**
   * For example, a 10-character ASCII vasttag adds 1 key byte, 1 length byte and 10 data bytes,
   * which is 12, on top of the unknown bytes.
   */
  public override fun encodedSize(`value`: NativeResponse.Asset.Video): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vasttag)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: NativeResponse.Asset.Video) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vasttag)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Unknown bytes are written first because ReverseProtoWriter builds from the end, which leaves
   * them after vasttag, exactly as the forward overload places them.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: NativeResponse.Asset.Video) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vasttag)
  }

  public override fun decode(reader: ProtoReader): NativeResponse.Asset.Video {
    var vasttag: String? = null
    // A repeated tag 1 keeps the last value read. Any other tag is captured into the returned
    // unknown bytes.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> vasttag = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // If tag 1 never appeared, missingRequiredFields throws instead of building an asset without
    // vasttag.
    return NativeResponse.Asset.Video(
      vasttag = vasttag ?: throw missingRequiredFields(vasttag, "vasttag"),
      unknownFields = unknownFields
    )
  }

  /**
   * Only the unknown bytes are cleared, and vasttag is kept as is.
   */
  public override fun redact(`value`: NativeResponse.Asset.Video): NativeResponse.Asset.Video = value.copy(unknownFields = ByteString.EMPTY)
}
