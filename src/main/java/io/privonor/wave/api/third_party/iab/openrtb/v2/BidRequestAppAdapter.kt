/*
 * Converts the App part of an OpenRTB bid request between the object and the protobuf wire format,
 * and builds a redacted copy. The size, forward encode and reverse encode methods each handle the
 * same fifteen tagged fields in a fixed order, and then the unrecognised bytes saved in
 * unknownFields. The decode method reads the tags back into local variables and builds an App from
 * them. The nested Publisher, Content and AnyMessage values are sized, encoded, decoded and
 * redacted by their own adapters.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.App
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Content
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Publisher
import kotlin.reflect.KClass
import okio.ByteString

public class BidRequestAppAdapter(fieldEncoding: FieldEncoding, kClass: KClass<*>, syntax: Syntax) : ProtoAdapter<App>(fieldEncoding, kClass, "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.App", syntax, null, "third_party/iab/openrtb/v2/core.proto") {
  /**
   * The total must match exactly what encode writes, so any field added to either encode method
   * must be added here with the same tag and adapter. Wire sizes a null singular field or an empty
   * list as zero bytes.
   */
  public override fun encodedSize(`value`: App): Int {
    var size = 0
    // Unknown fields are written back byte for byte, so their raw length is added with no tag
    // overhead.
    size += value.unknownFields.size
    size += STRING.encodedSizeWithTag(1, value.id)
    size += STRING.encodedSizeWithTag(2, value.name)
    size += STRING.encodedSizeWithTag(3, value.domain)
    // Each string in the list is sized as its own tag-4 record, so a list of three strings costs
    // three tag headers.
    size += STRING.asRepeated().encodedSizeWithTag(4, value.cat)
    size += STRING.asRepeated().encodedSizeWithTag(5, value.sectioncat)
    size += STRING.asRepeated().encodedSizeWithTag(6, value.pagecat)
    size += STRING.encodedSizeWithTag(7, value.ver)
    size += STRING.encodedSizeWithTag(8, value.bundle)
    // The Int is treated as an unsigned 32-bit varint, so a negative Int is sized as a large
    // unsigned value of up to 5 bytes.
    size += UINT32.encodedSizeWithTag(9, value.privacypolicy)
    size += UINT32.encodedSizeWithTag(10, value.paid)
    size += Publisher.ADAPTER.encodedSizeWithTag(11, value.publisher)
    size += Content.ADAPTER.encodedSizeWithTag(12, value.content)
    size += STRING.encodedSizeWithTag(13, value.keywords)
    size += STRING.encodedSizeWithTag(16, value.storeurl)
    size += AnyMessage.ADAPTER.encodedSizeWithTag(17, value.ext)
    return size
  }

  /**
   * Fields go out in ascending tag order and unknown fields go last, so the output matches what
   * decode reads back.
   */
  public override fun encode(writer: ProtoWriter, `value`: App) {
    STRING.encodeWithTag(writer, 1, value.id)
    STRING.encodeWithTag(writer, 2, value.name)
    STRING.encodeWithTag(writer, 3, value.domain)
    STRING.asRepeated().encodeWithTag(writer, 4, value.cat)
    STRING.asRepeated().encodeWithTag(writer, 5, value.sectioncat)
    STRING.asRepeated().encodeWithTag(writer, 6, value.pagecat)
    STRING.encodeWithTag(writer, 7, value.ver)
    STRING.encodeWithTag(writer, 8, value.bundle)
    UINT32.encodeWithTag(writer, 9, value.privacypolicy)
    UINT32.encodeWithTag(writer, 10, value.paid)
    Publisher.ADAPTER.encodeWithTag(writer, 11, value.publisher)
    Content.ADAPTER.encodeWithTag(writer, 12, value.content)
    STRING.encodeWithTag(writer, 13, value.keywords)
    STRING.encodeWithTag(writer, 16, value.storeurl)
    AnyMessage.ADAPTER.encodeWithTag(writer, 17, value.ext)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so writing unknown fields first and tags
   * from 17 down to 1 produces the same byte order as the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: App) {
    writer.writeBytes(value.unknownFields)
    AnyMessage.ADAPTER.encodeWithTag(writer, 17, value.ext)
    STRING.encodeWithTag(writer, 16, value.storeurl)
    STRING.encodeWithTag(writer, 13, value.keywords)
    Content.ADAPTER.encodeWithTag(writer, 12, value.content)
    Publisher.ADAPTER.encodeWithTag(writer, 11, value.publisher)
    UINT32.encodeWithTag(writer, 10, value.paid)
    UINT32.encodeWithTag(writer, 9, value.privacypolicy)
    STRING.encodeWithTag(writer, 8, value.bundle)
    STRING.encodeWithTag(writer, 7, value.ver)
    STRING.asRepeated().encodeWithTag(writer, 6, value.pagecat)
    STRING.asRepeated().encodeWithTag(writer, 5, value.sectioncat)
    STRING.asRepeated().encodeWithTag(writer, 4, value.cat)
    STRING.encodeWithTag(writer, 3, value.domain)
    STRING.encodeWithTag(writer, 2, value.name)
    STRING.encodeWithTag(writer, 1, value.id)
  }

  /**
   * Singular fields start as null and repeated fields start as empty lists, so a field that is
   * absent from the input stays null or empty in the result.
   */
  public override fun decode(reader: ProtoReader): App {
    var id: String? = null
    var name: String? = null
    var domain: String? = null
    val cat = mutableListOf<String>()
    val sectioncat = mutableListOf<String>()
    val pagecat = mutableListOf<String>()
    var ver: String? = null
    var bundle: String? = null
    var privacypolicy: Int? = null
    var paid: Int? = null
    var publisher: Publisher? = null
    var content: Content? = null
    var keywords: String? = null
    var storeurl: String? = null
    var ext: AnyMessage? = null
    // forEachTag calls the block once for each tag it reads and returns the bytes of every tag
    // passed to readUnknownField, so unrecognised data survives a round trip.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If a singular tag appears more than once, the last value read overwrites the earlier
        // ones.
        1 -> id = STRING.decode(reader)
        2 -> name = STRING.decode(reader)
        3 -> domain = STRING.decode(reader)
        // Each occurrence of a repeated tag appends one element, so duplicate strings are all
        // kept, in the order they were read.
        4 -> cat.add(STRING.decode(reader))
        5 -> sectioncat.add(STRING.decode(reader))
        6 -> pagecat.add(STRING.decode(reader))
        7 -> ver = STRING.decode(reader)
        8 -> bundle = STRING.decode(reader)
        // Unsigned values above 2147483647 fit only as negative Ints here.
        9 -> privacypolicy = UINT32.decode(reader)
        10 -> paid = UINT32.decode(reader)
        11 -> publisher = Publisher.ADAPTER.decode(reader)
        12 -> content = Content.ADAPTER.decode(reader)
        13 -> keywords = STRING.decode(reader)
        16 -> storeurl = STRING.decode(reader)
        17 -> ext = AnyMessage.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return App(
      id = id,
      name = name,
      domain = domain,
      cat = cat,
      sectioncat = sectioncat,
      pagecat = pagecat,
      ver = ver,
      bundle = bundle,
      privacypolicy = privacypolicy,
      paid = paid,
      publisher = publisher,
      content = content,
      keywords = keywords,
      storeurl = storeurl,
      ext = ext,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the nested messages are passed on for redaction and the unknown bytes are dropped. The
   * plain string and number fields are copied unchanged.
   */
  public override fun redact(`value`: App): App = value.copy(
    publisher = value.publisher?.let(Publisher.ADAPTER::redact),
    content = value.content?.let(Content.ADAPTER::redact),
    ext = value.ext?.let(AnyMessage.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
