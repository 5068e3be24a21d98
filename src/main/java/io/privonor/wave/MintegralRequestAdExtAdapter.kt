/*
 * A Wire ProtoAdapter that converts the request ext message to and from protobuf bytes.
 * encodedSize, both encode methods and decode share one tag map: 1 buyeruid, 2 orientation, 3
 * displaymanagerver, 4 adunitid, 5 appid. Unknown fields are carried through as raw bytes, so
 * changing a tag means changing it in all four places.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.ext.adapter.mintegral.v1.MintegralRequestAdExt
import io.privonor.wave.api.ext.adapter.mintegral.v1.Orientation
import kotlin.reflect.KClass
import okio.ByteString

public class MintegralRequestAdExtAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<MintegralRequestAdExt>(
  fieldEncoding,
  type,
  "type.googleapis.com/ext.adapter.mintegral.v1.MintegralRequestAdExt",
  syntax,
  null,
  "ext/adapter/mintegral/v1/ext.proto"
  ) {
  /**
   * Adds each field's tag, length and payload size to the preserved unknown bytes. The total must
   * equal exactly what encode writes, because a caller embedding this message uses it as the
   * length prefix.
   */
  override fun encodedSize(`value`: MintegralRequestAdExt): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.buyeruid)
    size += Orientation.ADAPTER.encodedSizeWithTag(2, value.orientation)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.displaymanagerver)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.adunitid)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.appid)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: MintegralRequestAdExt) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.buyeruid)
    Orientation.ADAPTER.encodeWithTag(writer, 2, value.orientation)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.displaymanagerver)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.adunitid)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.appid)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so unknown bytes go in first and tags run
   * from 5 down to 1. This yields the same ascending byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: MintegralRequestAdExt) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.appid)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.adunitid)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.displaymanagerver)
    Orientation.ADAPTER.encodeWithTag(writer, 2, value.orientation)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.buyeruid)
  }

  override fun decode(reader: ProtoReader): MintegralRequestAdExt {
    var buyeruid: String? = null
    var orientation: Orientation? = null
    var displaymanagerver: String? = null
    var adunitid: String? = null
    var appid: String? = null
    // forEachTag visits every field on the wire and returns the bytes of all tags passed to
    // readUnknownField or addUnknownField.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> buyeruid = ProtoAdapter.STRING.decode(reader)
        // An orientation number with no matching enum constant is kept as an unknown varint
        // instead of failing decode, so it survives re-encoding.
        2 -> try {
          orientation = Orientation.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        3 -> displaymanagerver = ProtoAdapter.STRING.decode(reader)
        4 -> adunitid = ProtoAdapter.STRING.decode(reader)
        5 -> appid = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // buyeruid, orientation, displaymanagerver and appid must be present or decoding throws, while
    // adunitid alone may stay null. A repeated tag overwrites the earlier value, so the last
    // occurrence wins.
    return MintegralRequestAdExt(
      buyeruid = buyeruid ?: throw missingRequiredFields(buyeruid, "buyeruid"),
      orientation = orientation ?: throw missingRequiredFields(orientation, "orientation"),
      displaymanagerver = displaymanagerver ?: throw
          missingRequiredFields(displaymanagerver, "displaymanagerver"),
      adunitid = adunitid,
      appid = appid ?: throw missingRequiredFields(appid, "appid"),
      unknownFields = unknownFields
    )
  }

  /**
   * Only the unknown bytes are dropped; every known field, including buyeruid, is kept as it was.
   */
  override fun redact(`value`: MintegralRequestAdExt): MintegralRequestAdExt = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
