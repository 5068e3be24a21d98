/*
 * Converts the image asset of a native ad request to and from protobuf bytes through Wire. decode
 * collects the repeated mimes strings in order and the optional type and size fields into nullable
 * locals, then builds the message. Enum numbers that ImageAssetType does not know are kept as
 * unknown fields rather than dropped. The two encoders and encodedSize use the same six tags and
 * must be kept in step.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

public class NativeRequestAssetImageAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<NativeRequest.Asset.Image>(fieldEncoding, type,
    "type.googleapis.com/third_party.iab.openrtb.v2.NativeRequest.Asset.Image", syntax, null,
    "third_party/iab/openrtb/v2/core.proto") {
  /**
   * Singular tags keep the last value read, tag 6 appends one MIME string for each occurrence, and
   * any other tag goes to the unknown fields.
   */
  override fun decode(reader: ProtoReader): NativeRequest.Asset.Image {
    val mimes = mutableListOf<String>()
    var type: ImageAssetType? = null
    var w: Int? = null
    var h: Int? = null
    var wmin: Int? = null
    var hmin: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If the number is unknown, type stays null, or keeps its earlier value, and the raw
        // varint is saved under tag 1 so that re-encoding still emits it.
        1 -> try {
          type = ImageAssetType.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> w = INT32.decode(reader)
        3 -> h = INT32.decode(reader)
        4 -> wmin = INT32.decode(reader)
        5 -> hmin = INT32.decode(reader)
        // mimes keeps the order in which the strings arrived, and an absent tag leaves the list
        // empty.
        6 -> mimes.add(STRING.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return NativeRequest.Asset.Image(
      type = type,
      w = w,
      h = h,
      wmin = wmin,
      hmin = hmin,
      mimes = mimes,
      unknownFields = unknownFields
    )
  }

  /**
   * Null fields are skipped, each MIME string is written as its own tag 6 field, and unknown
   * fields come last.
   */
  override fun encode(writer: ProtoWriter, `value`: NativeRequest.Asset.Image) {
    ImageAssetType.ADAPTER.encodeWithTag(writer, 1, value.type)
    INT32.encodeWithTag(writer, 2, value.w)
    INT32.encodeWithTag(writer, 3, value.h)
    INT32.encodeWithTag(writer, 4, value.wmin)
    INT32.encodeWithTag(writer, 5, value.hmin)
    STRING.asRepeated().encodeWithTag(writer, 6, value.mimes)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Written in reverse because the reverse writer prepends, which gives the same byte order as the
   * forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: NativeRequest.Asset.Image) {
    writer.writeBytes(value.unknownFields)
    STRING.asRepeated().encodeWithTag(writer, 6, value.mimes)
    INT32.encodeWithTag(writer, 5, value.hmin)
    INT32.encodeWithTag(writer, 4, value.wmin)
    INT32.encodeWithTag(writer, 3, value.h)
    INT32.encodeWithTag(writer, 2, value.w)
    ImageAssetType.ADAPTER.encodeWithTag(writer, 1, value.type)
  }

  /**
   * Must add up the same fields and adapters as encode so that the size matches the bytes written.
   */
  override fun encodedSize(`value`: NativeRequest.Asset.Image): Int {
    var size = value.unknownFields.size
    size += ImageAssetType.ADAPTER.encodedSizeWithTag(1, value.type)
    size += INT32.encodedSizeWithTag(2, value.w)
    size += INT32.encodedSizeWithTag(3, value.h)
    size += INT32.encodedSizeWithTag(4, value.wmin)
    size += INT32.encodedSizeWithTag(5, value.hmin)
    size += STRING.asRepeated().encodedSizeWithTag(6, value.mimes)
    return size
  }

  override fun redact(`value`: NativeRequest.Asset.Image): NativeRequest.Asset.Image = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
