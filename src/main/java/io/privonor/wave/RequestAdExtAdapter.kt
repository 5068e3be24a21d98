/*
 * Encodes and decodes RequestAdExt, a protobuf message with four optional partner extensions:
 * Mintegral on tag 1, Vungle on 2, Meta on 3 and Pangle on 4. Every operation handles these same
 * tags. Sizing and encoding skip absent fields. Decoding collects unrecognised tags into
 * unknownFields so they survive a round trip, and redact drops them.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.ext.adapter.meta.v1.MetaRequestAdExt
import io.privonor.wave.api.ext.adapter.mintegral.v1.MintegralRequestAdExt
import io.privonor.wave.api.ext.adapter.pangle.v1.PangleRequestAdExt
import io.privonor.wave.api.ext.adapter.vungle.v1.VungleRequestAdExt
import io.privonor.wave.api.ssp.service.v1.RequestAdExt
import kotlin.reflect.KClass
import okio.ByteString

/**
 * The type URL and proto path identify this message, for example when it is packed into Any.
 * Identity is null, as for message types.
 */
class RequestAdExtAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<RequestAdExt>,
  syntax: Syntax,
) : ProtoAdapter<RequestAdExt>(
  fieldEncoding, 
  type, 
  "type.googleapis.com/ssp.service.v1.RequestAdExt", 
  syntax, 
  null, 
  "ssp/service/v1/request_ad_ext.proto"
) {
  override fun encodedSize(`value`: RequestAdExt): Int {
    // Null fields add nothing. Example: with only meta_ext set, encoding to 10 bytes, and no
    // unknown fields, size is 0 + 1 tag byte + 1 length byte + 10 = 12.
    var size = value.unknownFields.size
    size += MintegralRequestAdExt.ADAPTER.encodedSizeWithTag(1, value.mintegral_ext)
    size += VungleRequestAdExt.ADAPTER.encodedSizeWithTag(2, value.vungle_ext)
    size += MetaRequestAdExt.ADAPTER.encodedSizeWithTag(3, value.meta_ext)
    size += PangleRequestAdExt.ADAPTER.encodedSizeWithTag(4, value.pangle_ext)
    return size
  }

  /**
   * Fields are written in tag order, and unknown fields are appended last.
   */
  override fun encode(writer: ProtoWriter, `value`: RequestAdExt) {
    MintegralRequestAdExt.ADAPTER.encodeWithTag(writer, 1, value.mintegral_ext)
    VungleRequestAdExt.ADAPTER.encodeWithTag(writer, 2, value.vungle_ext)
    MetaRequestAdExt.ADAPTER.encodeWithTag(writer, 3, value.meta_ext)
    PangleRequestAdExt.ADAPTER.encodeWithTag(writer, 4, value.pangle_ext)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so these steps run in the opposite order to
   * produce the same bytes as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: RequestAdExt) {
    writer.writeBytes(value.unknownFields)
    PangleRequestAdExt.ADAPTER.encodeWithTag(writer, 4, value.pangle_ext)
    MetaRequestAdExt.ADAPTER.encodeWithTag(writer, 3, value.meta_ext)
    VungleRequestAdExt.ADAPTER.encodeWithTag(writer, 2, value.vungle_ext)
    MintegralRequestAdExt.ADAPTER.encodeWithTag(writer, 1, value.mintegral_ext)
  }

  override fun decode(reader: ProtoReader): RequestAdExt {
    var mintegral_ext: MintegralRequestAdExt? = null
    var vungle_ext: VungleRequestAdExt? = null
    var meta_ext: MetaRequestAdExt? = null
    var pangle_ext: PangleRequestAdExt? = null
    // forEachTag reads each field tag until the message ends and returns the bytes kept by
    // readUnknownField.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> mintegral_ext = MintegralRequestAdExt.ADAPTER.decode(reader)
        2 -> vungle_ext = VungleRequestAdExt.ADAPTER.decode(reader)
        3 -> meta_ext = MetaRequestAdExt.ADAPTER.decode(reader)
        4 -> pangle_ext = PangleRequestAdExt.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return RequestAdExt(
      mintegral_ext = mintegral_ext,
      vungle_ext = vungle_ext,
      meta_ext = meta_ext,
      pangle_ext = pangle_ext,
      unknownFields = unknownFields
    )
  }

  /**
   * Each present extension is passed through its own adapter's redact, and absent ones stay null.
   */
  override fun redact(`value`: RequestAdExt): RequestAdExt = value.copy(
    mintegral_ext = value.mintegral_ext?.let(MintegralRequestAdExt.ADAPTER::redact),
    vungle_ext = value.vungle_ext?.let(VungleRequestAdExt.ADAPTER::redact),
    meta_ext = value.meta_ext?.let(MetaRequestAdExt.ADAPTER::redact),
    pangle_ext = value.pangle_ext?.let(PangleRequestAdExt.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
