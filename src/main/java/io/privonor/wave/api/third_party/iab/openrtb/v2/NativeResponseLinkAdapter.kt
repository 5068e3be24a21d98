/*
 * Converts a NativeResponse.Link to and from protobuf bytes. url on tag 1 is required,
 * clicktrackers on tag 2 is a repeated string, and fallback on tag 3 is optional. decode throws if
 * url never appears. The two encode overloads and encodedSize handle the same fields plus any
 * unknown bytes kept from decoding. redact only clears those unknown bytes.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString
import kotlin.reflect.KClass

class NativeResponseLinkAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<NativeResponse.Link>(
    encoding,
    kc,
    "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Link",
    syntax,
    null,
    "third_party/iab/openrtb/v2/core.proto"
  ) {
  override fun decode(reader: ProtoReader): NativeResponse.Link {
    // Each tag-2 occurrence appends one entry, so the list keeps wire order and can hold
    // duplicates; if no tag 2 is seen, the list is empty rather than null.
    val clicktrackers = mutableListOf<String>()
    var fallback: String? = null
    var url: String? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> url = ProtoAdapter.STRING.decode(reader)
        2 -> clicktrackers.add(ProtoAdapter.STRING.decode(reader))
        3 -> fallback = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The message is closed before url is checked, so the whole input is consumed even when the
    // call below throws.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    // If no tag 1 was read, missingRequiredFields throws and no Link is built.
    return NativeResponse.Link(
      url = url ?: throw missingRequiredFields(url, "url"),
      clicktrackers = clicktrackers,
      fallback = fallback,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: NativeResponse.Link) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
    // asRepeated writes each string as its own tag-2 field in list order; an empty list writes
    // nothing and adds zero to encodedSize.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.clicktrackers)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fallback)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: NativeResponse.Link): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.clicktrackers)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.fallback)
    return size
  }

  override fun redact(`value`: NativeResponse.Link): NativeResponse.Link = value.copy(
    unknownFields = ByteString.EMPTY
  )

  /**
   * The reverse writer prepends, so writing fallback, then the list, then url yields the same
   * url-first byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: NativeResponse.Link) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fallback)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.clicktrackers)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
  }
}
