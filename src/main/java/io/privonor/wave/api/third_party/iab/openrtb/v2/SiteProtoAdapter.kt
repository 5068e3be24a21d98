/*
 * Converts the OpenRTB site object between its model and protobuf bytes for Wire, passing the
 * nested publisher and content messages to their own adapters. encodedSize, the forward encoder
 * and the reverse encoder walk the same tags in matching order, and decode rebuilds a Site from
 * any tag order. Unrecognized tags, including 14, which no field maps, are carried as unknown
 * bytes and written back after the known fields. redact recurses into the nested messages and
 * drops those bytes.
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

/**
 * Passes the fixed type URL and proto path for this message to ProtoAdapter; the encoding and
 * syntax come from the caller.
 */
public class SiteProtoAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<BidRequest.Site>(
  fieldEncoding,
  `type`,
  "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Site",
  syntax,
  null,
  "third_party/iab/openrtb/v2/core.proto"
) {
  public override fun encodedSize(`value`: BidRequest.Site): Int {
    // The unknown bytes are counted first because both encoders write them unchanged. Null strings
    // and empty category lists add nothing.
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.domain)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.cat)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.sectioncat)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.pagecat)
    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.page)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.privacypolicy)
    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.ref)
    size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.search)
    // Nested messages are sized by their own adapters, tag and length prefix included, so a change
    // inside Publisher or Content also changes this total.
    size += BidRequest.Publisher.ADAPTER.encodedSizeWithTag(11, value.publisher)
    size += BidRequest.Content.ADAPTER.encodedSizeWithTag(12, value.content)
    size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.keywords)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(15, value.mobile)
    return size
  }

  /**
   * Writes tags 1 to 13 and then 15 in ascending order, followed by the unknown bytes. Keep this
   * sequence in step with encodedSize and the reverse encoder.
   */
  public override fun encode(writer: ProtoWriter, `value`: BidRequest.Site) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.domain)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.cat)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.sectioncat)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.pagecat)
    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.page)
    ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.privacypolicy)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ref)
    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.search)
    BidRequest.Publisher.ADAPTER.encodeWithTag(writer, 11, value.publisher)
    BidRequest.Content.ADAPTER.encodeWithTag(writer, 12, value.content)
    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.keywords)
    ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.mobile)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Each step mirrors the forward encoder in reverse, so the reverse writer's output has the same
   * field order.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: BidRequest.Site) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.mobile)
    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.keywords)
    BidRequest.Content.ADAPTER.encodeWithTag(writer, 12, value.content)
    BidRequest.Publisher.ADAPTER.encodeWithTag(writer, 11, value.publisher)
    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.search)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ref)
    ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.privacypolicy)
    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.page)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.pagecat)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.sectioncat)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.cat)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.domain)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }

  /**
   * Lists start empty and scalars start null. An absent publisher or content stays null rather
   * than becoming an empty message.
   */
  public override fun decode(reader: ProtoReader): BidRequest.Site {
    var id: String? = null
    var name: String? = null
    var domain: String? = null
    val cat = mutableListOf<String>()
    val sectioncat = mutableListOf<String>()
    val pagecat = mutableListOf<String>()
    var page: String? = null
    var privacypolicy: Int? = null
    var ref: String? = null
    var search: String? = null
    var publisher: BidRequest.Publisher? = null
    var content: BidRequest.Content? = null
    var keywords: String? = null
    var mobile: Int? = null
    val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> id = ProtoAdapter.STRING.decode(reader)
          2 -> name = ProtoAdapter.STRING.decode(reader)
          3 -> domain = ProtoAdapter.STRING.decode(reader)
          // Repeated category tags append once per occurrence, so three tag-4 records yield a
          // three-element cat list in arrival order.
          4 -> cat.add(ProtoAdapter.STRING.decode(reader))
          5 -> sectioncat.add(ProtoAdapter.STRING.decode(reader))
          6 -> pagecat.add(ProtoAdapter.STRING.decode(reader))
          7 -> page = ProtoAdapter.STRING.decode(reader)
          8 -> privacypolicy = ProtoAdapter.UINT32.decode(reader)
          9 -> ref = ProtoAdapter.STRING.decode(reader)
          10 -> search = ProtoAdapter.STRING.decode(reader)
          // A repeated tag 11 replaces the earlier publisher with the later one. The nested
          // adapter decodes only its own length-delimited bytes.
          11 -> publisher = BidRequest.Publisher.ADAPTER.decode(reader)
          12 -> content = BidRequest.Content.ADAPTER.decode(reader)
          13 -> keywords = ProtoAdapter.STRING.decode(reader)
          // Tag 14 falls to the else branch, so a tag 14 from the sender lands in unknownFields
          // and is re-emitted after tag 15 on encode.
          15 -> mobile = ProtoAdapter.UINT32.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
    return BidRequest.Site(
      id = id,
      name = name,
      domain = domain,
      cat = cat,
      sectioncat = sectioncat,
      pagecat = pagecat,
      page = page,
      privacypolicy = privacypolicy,
      ref = ref,
      search = search,
      publisher = publisher,
      content = content,
      keywords = keywords,
      mobile = mobile,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction recurses into publisher and content only when they are present, leaves the top-level
   * strings and lists intact, and clears the unknown bytes.
   */
  public override fun redact(`value`: BidRequest.Site): BidRequest.Site = value.copy(
    publisher = value.publisher?.let(BidRequest.Publisher.ADAPTER::redact),
    content = value.content?.let(BidRequest.Content.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
