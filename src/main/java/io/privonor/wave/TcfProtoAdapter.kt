/*
 * Wire ProtoAdapter that serializes and parses the TCF config message, whose nine fields use tags
 * 1 to 9. encodedSize, both encode methods and decode must share the same tag-to-field mapping and
 * wire types; changing a tag in one place but not the others breaks round trips. On decode, fields
 * the adapter does not know are kept as raw bytes in unknownFields, and encode writes them back,
 * so they survive a round trip.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.config.service.v1.TCF
import okio.ByteString
import kotlin.reflect.KClass

internal class TCFProtoAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<TCF>(
  encoding,
  type,
  "type.googleapis.com/config.service.v1.TCF",
  syntax,
  null,
  "config/service/v1/service.proto"
) {
  override fun encodedSize(value: TCF): Int {
    // Starts from the unknown-field byte count so the total matches what encode writes. Null
    // fields add zero bytes here, just as encode writes nothing for them.
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.config_url)
    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.config_version)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.config_language)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.publisher_country_code)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.publisher_privacy_policy_url)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.tcf_applies)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.purpose_one_treatment)
    size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.cmp_version)
    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.translations_language)
    return size
  }

  /**
   * The forward writer emits fields in tag order, followed by the unknown fields.
   */
  override fun encode(writer: ProtoWriter, value: TCF) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.config_url)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.config_version)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.config_language)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.publisher_country_code)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.publisher_privacy_policy_url)
    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.tcf_applies)
    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.purpose_one_treatment)
    ProtoAdapter.INT32.encodeWithTag(writer, 8, value.cmp_version)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.translations_language)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so fields go in reverse order with unknown
   * fields first, which yields the same byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: TCF) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.translations_language)
    ProtoAdapter.INT32.encodeWithTag(writer, 8, value.cmp_version)
    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.purpose_one_treatment)
    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.tcf_applies)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.publisher_privacy_policy_url)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.publisher_country_code)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.config_language)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.config_version)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.config_url)
  }

  /**
   * Every field starts null and stays null if its tag never appears; if a tag repeats, the later
   * value replaces the earlier one.
   */
  override fun decode(reader: ProtoReader): TCF {
    var config_url: String? = null
    var config_version: Int? = null
    var config_language: String? = null
    var publisher_country_code: String? = null
    var publisher_privacy_policy_url: String? = null
    var tcf_applies: Boolean? = null
    var purpose_one_treatment: Boolean? = null
    var cmp_version: Int? = null
    var translations_language: String? = null
    // forEachTag visits every tag and returns the bytes gathered by readUnknownField for tags
    // outside 1 to 9.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> config_url = ProtoAdapter.STRING.decode(reader)
        2 -> config_version = ProtoAdapter.INT32.decode(reader)
        3 -> config_language = ProtoAdapter.STRING.decode(reader)
        4 -> publisher_country_code = ProtoAdapter.STRING.decode(reader)
        5 -> publisher_privacy_policy_url = ProtoAdapter.STRING.decode(reader)
        6 -> tcf_applies = ProtoAdapter.BOOL.decode(reader)
        7 -> purpose_one_treatment = ProtoAdapter.BOOL.decode(reader)
        8 -> cmp_version = ProtoAdapter.INT32.decode(reader)
        9 -> translations_language = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return TCF(
      config_url = config_url,
      config_version = config_version,
      config_language = config_language,
      publisher_country_code = publisher_country_code,
      publisher_privacy_policy_url = publisher_privacy_policy_url,
      tcf_applies = tcf_applies,
      purpose_one_treatment = purpose_one_treatment,
      cmp_version = cmp_version,
      translations_language = translations_language,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction only drops unknown fields; every known field, URLs included, is kept as is.
   */
  override fun redact(value: TCF): TCF = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
