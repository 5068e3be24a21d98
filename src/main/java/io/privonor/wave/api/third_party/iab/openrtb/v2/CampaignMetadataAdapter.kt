/*
 * Serializes PrivonorExt.CampaignMetadata to and from protobuf bytes for the Wire runtime and
 * produces its redacted form. encodedSize and the two encode overloads apply the same null checks
 * field by field, so the computed size matches the bytes written. decode accepts tags 1 to 6, 8,
 * 11 and 12 in any order. Any other tag, including 7, 9 and 10, is kept as unknown bytes and
 * written back out on the next encode.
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

/**
 * Wire adapter for PrivonorExt.CampaignMetadata. Field 1 is required and always written. Every other
 * field is optional and is left off the wire when null.
 */
class CampaignMetadataAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<PrivonorExt.CampaignMetadata>(
  encoding,
  kc,
  "type.googleapis.com/third_party.iab.openrtb.v2.PrivonorExt.CampaignMetadata",
  syntax,
  null,
  "third_party/iab/openrtb/v2/ext.proto"
) {
  /**
   * Example: user_impressions = 300 with nothing else set gives 3 bytes, one key byte for tag 1
   * plus a two-byte varint, since 300 needs nine bits. A negative INT64 takes a 10-byte varint.
   */
  override fun encodedSize(`value`: PrivonorExt.CampaignMetadata): Int {
    var size = value.unknownFields.size + 
        INT64.encodedSizeWithTag(1, value.user_impressions)
    if (value.device_cluster != null) size +=
        INT64.encodedSizeWithTag(2, value.device_cluster)
    if (value.days_since_last_uai != null) size +=
        INT64.encodedSizeWithTag(3, value.days_since_last_uai)
    // is_test_market adds 2 bytes whether it is true or false, a one-byte key plus a one-byte
    // value. Only null adds nothing.
    if (value.is_test_market != null) size +=
        BOOL.encodedSizeWithTag(4, value.is_test_market)
    if (value.privonor_impressions != null) size +=
        INT64.encodedSizeWithTag(5, value.privonor_impressions)
    if (value.wave_impressions != null) size +=
        INT64.encodedSizeWithTag(6, value.wave_impressions)
    if (value.model_version != null) size +=
        STRING.encodedSizeWithTag(8, value.model_version)
    if (value.video_impressions != null) size +=
        INT64.encodedSizeWithTag(11, value.video_impressions)
    if (value.cluster_for_mapped_app_id != null) size +=
        BOOL.encodedSizeWithTag(12, value.cluster_for_mapped_app_id)
    return size
  }

  /**
   * Tags go out in ascending order, with unknown bytes after tag 12. user_impressions is written
   * with no null guard because it is required.
   */
  override fun encode(writer: ProtoWriter, `value`: PrivonorExt.CampaignMetadata): Unit {
    INT64.encodeWithTag(writer, 1, value.user_impressions)
    if (value.device_cluster != null) INT64.encodeWithTag(writer, 2, value.device_cluster)
    if (value.days_since_last_uai != null) INT64.encodeWithTag(writer, 3,
        value.days_since_last_uai)
    if (value.is_test_market != null) BOOL.encodeWithTag(writer, 4, value.is_test_market)
    if (value.privonor_impressions != null) INT64.encodeWithTag(writer, 5, value.privonor_impressions)
    if (value.wave_impressions != null) INT64.encodeWithTag(writer, 6, value.wave_impressions)
    if (value.model_version != null) STRING.encodeWithTag(writer, 8, value.model_version)
    if (value.video_impressions != null) INT64.encodeWithTag(writer, 11, value.video_impressions)
    if (value.cluster_for_mapped_app_id != null) BOOL.encodeWithTag(writer, 12,
        value.cluster_for_mapped_app_id)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so this overload mirrors the forward one
   * call for call in reverse. A new field must be inserted at the matching spot in both overloads
   * and in encodedSize.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: PrivonorExt.CampaignMetadata): Unit {
    writer.writeBytes(value.unknownFields)
    if (value.cluster_for_mapped_app_id != null) BOOL.encodeWithTag(writer, 12,
        value.cluster_for_mapped_app_id)
    if (value.video_impressions != null) INT64.encodeWithTag(writer, 11, value.video_impressions)
    if (value.model_version != null) STRING.encodeWithTag(writer, 8, value.model_version)
    if (value.wave_impressions != null) INT64.encodeWithTag(writer, 6, value.wave_impressions)
    if (value.privonor_impressions != null) INT64.encodeWithTag(writer, 5, value.privonor_impressions)
    if (value.is_test_market != null) BOOL.encodeWithTag(writer, 4, value.is_test_market)
    if (value.days_since_last_uai != null) INT64.encodeWithTag(writer, 3,
        value.days_since_last_uai)
    if (value.device_cluster != null) INT64.encodeWithTag(writer, 2, value.device_cluster)
    INT64.encodeWithTag(writer, 1, value.user_impressions)
  }

  override fun decode(reader: ProtoReader): PrivonorExt.CampaignMetadata {
    // Every field starts null, and a repeated tag keeps only the last value decoded.
    var user_impressions: Long? = null
    var device_cluster: Long? = null
    var days_since_last_uai: Long? = null
    var is_test_market: Boolean? = null
    var privonor_impressions: Long? = null
    var wave_impressions: Long? = null
    var model_version: String? = null
    var video_impressions: Long? = null
    var cluster_for_mapped_app_id: Boolean? = null
    // Tags 7, 9 and 10 have no branch here, so they fall to readUnknownField and survive a
    // decode-encode round trip. Re-encoding moves them after tag 12.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> user_impressions = INT64.decode(reader)
        2 -> device_cluster = INT64.decode(reader)
        3 -> days_since_last_uai = INT64.decode(reader)
        4 -> is_test_market = BOOL.decode(reader)
        5 -> privonor_impressions = INT64.decode(reader)
        6 -> wave_impressions = INT64.decode(reader)
        8 -> model_version = STRING.decode(reader)
        11 -> video_impressions = INT64.decode(reader)
        12 -> cluster_for_mapped_app_id = BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Input without tag 1 throws rather than decoding with a default count.
    return PrivonorExt.CampaignMetadata(
      user_impressions = user_impressions ?: throw missingRequiredFields(user_impressions,
          "user_impressions"),
      device_cluster = device_cluster,
      days_since_last_uai = days_since_last_uai,
      is_test_market = is_test_market,
      privonor_impressions = privonor_impressions,
      wave_impressions = wave_impressions,
      model_version = model_version,
      video_impressions = video_impressions,
      cluster_for_mapped_app_id = cluster_for_mapped_app_id,
      unknownFields = unknownFields
    )
  }

  /**
   * Only unknown fields are removed. Every declared field, including model_version, is copied as
   * it is, since none of them is a nested message to redact.
   */
  override fun redact(`value`: PrivonorExt.CampaignMetadata): PrivonorExt.CampaignMetadata = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
