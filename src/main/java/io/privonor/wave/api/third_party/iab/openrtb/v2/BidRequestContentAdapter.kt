/*
 * Wire protobuf adapter that sizes, writes, reads and redacts BidRequest.Content messages.
 * encodedSize, the forward encode and the reverse encode visit the same fields in the same order:
 * tags 1–5, then 21–24, 6, 7, 25, 8, 9–11, 20, 12–19. The reverse writer runs that sequence
 * backwards so its bytes come out in the same order. Unknown fields read by decode, including enum
 * numbers this code has no constant for, are kept and written again after the known fields. redact
 * drops unknown fields and passes producer through its own adapter's redact.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Callers pick the field encoding, Kotlin class and syntax, while the type URL and source file
 * name are fixed here. With identity null there is no default value to leave out, so only a null
 * field is skipped when writing.
 */
public class BidRequestContentAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<BidRequest.Content>(
  encoding,
  type,
  typeUrl = "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Content",
  syntax = syntax,
  identity = null,
  sourceFile = "third_party/iab/openrtb/v2/core.proto"
) {
  /**
   * Must equal the byte count that encode produces, since length-delimited parents write this size
   * before the body. A null field adds 0, and the raw unknown-field bytes are counted as written.
   */
  override fun encodedSize(`value`: BidRequest.Content): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.episode)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.series)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.season)
    size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.artist)
    size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.genre)
    size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.album)
    size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.isrc)
    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.url)
    // Each element is counted with its own tag 7 prefix, so an empty list adds 0 and two elements
    // pay for two tags.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.cat)
    // prodq (tag 25) comes before videoquality (tag 8), both using ProductionQuality's adapter,
    // and both encode methods keep that same placement.
    size += ProductionQuality.ADAPTER.encodedSizeWithTag(25, value.prodq)
    size += ProductionQuality.ADAPTER.encodedSizeWithTag(8, value.videoquality)
    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.keywords)
    size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.contentrating)
    size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.userrating)
    size += ContentContext.ADAPTER.encodedSizeWithTag(20, value.context)
    size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.context_22)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(13, value.livestream)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(14, value.sourcerelationship)
    size += BidRequest.Producer.ADAPTER.encodedSizeWithTag(15, value.producer)
    size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.len)
    size += QAGMediaRating.ADAPTER.encodedSizeWithTag(17, value.qagmediarating)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(18, value.embeddable)
    size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.language)
    return size
  }

  /**
   * Writes fields in the same order encodedSize counted them, and null values are skipped. Unknown
   * fields go last, after every known field, as opaque bytes already carrying their own tags.
   */
  override fun encode(writer: ProtoWriter, `value`: BidRequest.Content) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.episode)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.series)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.season)
    ProtoAdapter.STRING.encodeWithTag(writer, 21, value.artist)
    ProtoAdapter.STRING.encodeWithTag(writer, 22, value.genre)
    ProtoAdapter.STRING.encodeWithTag(writer, 23, value.album)
    ProtoAdapter.STRING.encodeWithTag(writer, 24, value.isrc)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.url)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.cat)
    ProductionQuality.ADAPTER.encodeWithTag(writer, 25, value.prodq)
    ProductionQuality.ADAPTER.encodeWithTag(writer, 8, value.videoquality)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.keywords)
    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.contentrating)
    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.userrating)
    ContentContext.ADAPTER.encodeWithTag(writer, 20, value.context)
    ProtoAdapter.STRING.encodeWithTag(writer, 12, value.context_22)
    ProtoAdapter.UINT32.encodeWithTag(writer, 13, value.livestream)
    ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.sourcerelationship)
    BidRequest.Producer.ADAPTER.encodeWithTag(writer, 15, value.producer)
    ProtoAdapter.INT32.encodeWithTag(writer, 16, value.len)
    QAGMediaRating.ADAPTER.encodeWithTag(writer, 17, value.qagmediarating)
    ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.embeddable)
    ProtoAdapter.STRING.encodeWithTag(writer, 19, value.language)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so every call here is in exact reverse of
   * the forward encode. Unknown fields are written first so they land last in the output, and id,
   * written last, lands first. Adding a field means placing it in mirrored positions in both
   * encode methods and in encodedSize.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: BidRequest.Content) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 19, value.language)
    ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.embeddable)
    QAGMediaRating.ADAPTER.encodeWithTag(writer, 17, value.qagmediarating)
    ProtoAdapter.INT32.encodeWithTag(writer, 16, value.len)
    BidRequest.Producer.ADAPTER.encodeWithTag(writer, 15, value.producer)
    ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.sourcerelationship)
    ProtoAdapter.UINT32.encodeWithTag(writer, 13, value.livestream)
    ProtoAdapter.STRING.encodeWithTag(writer, 12, value.context_22)
    ContentContext.ADAPTER.encodeWithTag(writer, 20, value.context)
    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.userrating)
    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.contentrating)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.keywords)
    ProductionQuality.ADAPTER.encodeWithTag(writer, 8, value.videoquality)
    ProductionQuality.ADAPTER.encodeWithTag(writer, 25, value.prodq)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.cat)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.url)
    ProtoAdapter.STRING.encodeWithTag(writer, 24, value.isrc)
    ProtoAdapter.STRING.encodeWithTag(writer, 23, value.album)
    ProtoAdapter.STRING.encodeWithTag(writer, 22, value.genre)
    ProtoAdapter.STRING.encodeWithTag(writer, 21, value.artist)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.season)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.series)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.episode)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }

  /**
   * Every scalar starts as null, so a field missing from the input stays null in the result. Tags
   * may arrive in any order. If a singular tag repeats, the later value overwrites the earlier
   * one.
   */
  override fun decode(reader: ProtoReader): BidRequest.Content {
    var id: String? = null
    var episode: Int? = null
    var title: String? = null
    var series: String? = null
    var season: String? = null
    var artist: String? = null
    var genre: String? = null
    var album: String? = null
    var isrc: String? = null
    var url: String? = null
    // cat is the only list, so each tag 7 occurrence appends one string in the order read. No
    // occurrences leave it empty rather than null.
    val cat: MutableList<String> = mutableListOf()
    var prodq: ProductionQuality? = null
    var videoquality: ProductionQuality? = null
    var keywords: String? = null
    var contentrating: String? = null
    var userrating: String? = null
    var context: ContentContext? = null
    var context_22: String? = null
    var livestream: Int? = null
    var sourcerelationship: Int? = null
    var producer: BidRequest.Producer? = null
    var len: Int? = null
    var qagmediarating: QAGMediaRating? = null
    var embeddable: Int? = null
    var language: String? = null
    // forEachTag runs the block once per field and returns the bytes of every field handed to
    // readUnknownField or addUnknownField.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> id = ProtoAdapter.STRING.decode(reader)
        2 -> episode = ProtoAdapter.INT32.decode(reader)
        3 -> title = ProtoAdapter.STRING.decode(reader)
        4 -> series = ProtoAdapter.STRING.decode(reader)
        5 -> season = ProtoAdapter.STRING.decode(reader)
        6 -> url = ProtoAdapter.STRING.decode(reader)
        7 -> cat.add(ProtoAdapter.STRING.decode(reader))
        // When the wire number has no ProductionQuality constant, the number is stored as a varint
        // unknown field under tag 8. videoquality then keeps its earlier value, which is null if
        // no valid tag 8 came before, and a later encode still emits the number through
        // unknownFields.
        8 -> try {
          videoquality = ProductionQuality.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        9 -> keywords = ProtoAdapter.STRING.decode(reader)
        10 -> contentrating = ProtoAdapter.STRING.decode(reader)
        11 -> userrating = ProtoAdapter.STRING.decode(reader)
        12 -> context_22 = ProtoAdapter.STRING.decode(reader)
        13 -> livestream = ProtoAdapter.UINT32.decode(reader)
        14 -> sourcerelationship = ProtoAdapter.UINT32.decode(reader)
        15 -> producer = BidRequest.Producer.ADAPTER.decode(reader)
        16 -> len = ProtoAdapter.INT32.decode(reader)
        // Same fallback as tag 8, but for QAGMediaRating: an unrecognised number is preserved
        // under tag 17 instead of failing the whole decode.
        17 -> try {
          qagmediarating = QAGMediaRating.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        18 -> embeddable = ProtoAdapter.UINT32.decode(reader)
        19 -> language = ProtoAdapter.STRING.decode(reader)
        // context is an enum read under tag 20, while the string context_22 is read under tag 12.
        // An unknown ContentContext number is kept under tag 20.
        20 -> try {
          context = ContentContext.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        21 -> artist = ProtoAdapter.STRING.decode(reader)
        22 -> genre = ProtoAdapter.STRING.decode(reader)
        23 -> album = ProtoAdapter.STRING.decode(reader)
        24 -> isrc = ProtoAdapter.STRING.decode(reader)
        // prodq reuses ProductionQuality's adapter under tag 25. An unknown number here is saved
        // under tag 25, not 8, so the two enum fields stay apart when re-encoded.
        25 -> try {
          prodq = ProductionQuality.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    // The arguments are matched by name, so the order here differs freely from the tag order.
    // unknownFields carries every field this adapter did not map, including rejected enum numbers.
    return BidRequest.Content(
      id = id,
      episode = episode,
      title = title,
      series = series,
      season = season,
      artist = artist,
      genre = genre,
      album = album,
      isrc = isrc,
      url = url,
      cat = cat,
      prodq = prodq,
      videoquality = videoquality,
      keywords = keywords,
      contentrating = contentrating,
      userrating = userrating,
      context = context,
      context_22 = context_22,
      livestream = livestream,
      sourcerelationship = sourcerelationship,
      producer = producer,
      len = len,
      qagmediarating = qagmediarating,
      embeddable = embeddable,
      language = language,
      unknownFields = unknownFields
    )
  }

  /**
   * Leaves all fields except producer and unknownFields unchanged through copy. A null producer
   * stays null, and a present one is replaced by BidRequest.Producer.ADAPTER.redact's result.
   * Unknown fields become empty, so any unmapped data, including preserved enum numbers, is
   * removed.
   */
  override fun redact(`value`: BidRequest.Content): BidRequest.Content = value.copy(
    producer = value.producer?.let(BidRequest.Producer.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
