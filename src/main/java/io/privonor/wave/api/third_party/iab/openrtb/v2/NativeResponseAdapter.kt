/*
 * Converts the NativeResponse message between protobuf bytes and its class across nine tagged
 * fields. Assets, impression trackers and event trackers repeat, and assets, link and event
 * trackers are nested messages handled by their own adapters. Decode accepts fields in any order
 * and requires link. Both encode methods emit tags in the order 1, 2, 6, 7, 3, 4, 5, 8, 9, and
 * encodedSize sums the same fields so it matches the bytes written. redact recurses into assets,
 * link and event trackers and drops unknown bytes.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.redactElements
import io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse.Asset
import io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse.EventTracker
import kotlin.reflect.KClass
import okio.ByteString

public class NativeResponseAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<NativeResponse>(encoding, kc, "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse", syntax, null, "third_party/iab/openrtb/v2/core.proto") {
  public override fun decode(reader: ProtoReader): NativeResponse {
    var ver_ : kotlin.String? = null
    val assets = mutableListOf<Asset>()
    var assetsurl : kotlin.String? = null
    var dcourl : kotlin.String? = null
    var link : NativeResponse.Link? = null
    val imptrackers = mutableListOf<kotlin.String>()
    var jstracker : kotlin.String? = null
    val eventtrackers = mutableListOf<EventTracker>()
    var privacy : kotlin.String? = null
    // Tags are matched by number, not by position. Input written in ascending tag order therefore
    // decodes the same as this adapter's own 1, 2, 6, 7, 3 order.
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        1 -> ver_ = ProtoAdapter.STRING.decode(reader)
        2 -> assets.add(NativeResponse.Asset.ADAPTER.decode(reader))
        // link is a single nested message. If tag 3 repeats, the later decoded value replaces the
        // earlier one.
        3 -> link = NativeResponse.Link.ADAPTER.decode(reader)
        // Each tag 4 string becomes one tracker entry, kept in wire order with duplicates
        // included.
        4 -> imptrackers.add(ProtoAdapter.STRING.decode(reader))
        5 -> jstracker = ProtoAdapter.STRING.decode(reader)
        6 -> assetsurl = ProtoAdapter.STRING.decode(reader)
        7 -> dcourl = ProtoAdapter.STRING.decode(reader)
        8 -> eventtrackers.add(NativeResponse.EventTracker.ADAPTER.decode(reader))
        9 -> privacy = ProtoAdapter.STRING.decode(reader)
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFieldBytes = reader.endMessageAndGetUnknownFields(unknownFields)
    // A missing link makes decoding fail with the exception from missingRequiredFields. Every
    // other field may be absent, and the lists are then empty.
    return NativeResponse(
      ver = ver_,
      link = link ?: throw missingRequiredFields(link, "link"),
      assetsurl = assetsurl,
      dcourl = dcourl,
      assets = assets,
      imptrackers = imptrackers,
      jstracker = jstracker,
      eventtrackers = eventtrackers,
      privacy = privacy,
      unknownFields = unknownFieldBytes
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: NativeResponse): Unit {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
    NativeResponse.Asset.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.assets)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.assetsurl)
    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dcourl)
    NativeResponse.Link.ADAPTER.encodeWithTag(writer, 3, value.link)
    // Each tracker is written as its own tag 4 field, and an empty list writes nothing. For
    // example, ["a"] costs 3 bytes: one key byte, one length byte and one data byte.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.imptrackers)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.jstracker)
    NativeResponse.EventTracker.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.eventtrackers)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.privacy)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * This must equal the bytes encode writes, because a parent message's length prefix is taken
   * from it. A new field needs adding to both encodes, to this sum and to decode.
   */
  public override fun encodedSize(`value`: NativeResponse): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ver)
    size += NativeResponse.Asset.ADAPTER.asRepeated().encodedSizeWithTag(2, value.assets)
    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.assetsurl)
    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.dcourl)
    size += NativeResponse.Link.ADAPTER.encodedSizeWithTag(3, value.link)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.imptrackers)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.jstracker)
    size += NativeResponse.EventTracker.ADAPTER.asRepeated().encodedSizeWithTag(8,
        value.eventtrackers)
    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.privacy)
    return size
  }

  /**
   * link is non-null here, so it is always passed through Link.ADAPTER.redact rather than dropped.
   */
  public override fun redact(`value`: NativeResponse): NativeResponse = value.copy(
    assets = value.assets.redactElements(Asset.ADAPTER),
    link = NativeResponse.Link.ADAPTER.redact(value.link),
    eventtrackers = value.eventtrackers.redactElements(EventTracker.ADAPTER),
    unknownFields = ByteString.EMPTY
  )

  /**
   * These calls run in exactly the reverse order of the forward encode, because the reverse writer
   * prepends each field. Keeping the two lists mirrored keeps their output identical.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: NativeResponse): Unit {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.privacy)
    NativeResponse.EventTracker.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.eventtrackers)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.jstracker)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.imptrackers)
    NativeResponse.Link.ADAPTER.encodeWithTag(writer, 3, value.link)
    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dcourl)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.assetsurl)
    NativeResponse.Asset.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.assets)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ver)
  }
}
