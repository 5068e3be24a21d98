/*
 * Wire protobuf adapter that sizes, writes, reads and redacts ExternalEventAdditionalInfo, with
 * ad_info as field 1, network_info as field 2 and skad_info as field 3. Each field is delegated to
 * its own message's ADAPTER. Unrecognised tags are kept as unknown-field bytes, so they survive a
 * decode and re-encode. encodedSize must match what encode writes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields

import io.privonor.wave.api.external_events.service.v3.ExternalEventAdditionalInfo
import io.privonor.wave.api.shared.external_events.ad_info.v1.AdInfo
import io.privonor.wave.api.shared.external_events.network_info.v1.NetworkInfo
import io.privonor.wave.api.shared.external_events.skad_info.v1.SKAdInfo

import kotlin.reflect.KClass

import okio.ByteString

class ExternalEventAdditionalInfoAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  syntax: Syntax,
) : ProtoAdapter<ExternalEventAdditionalInfo>(
  fieldEncoding,
  /* type = */ type,
  /* typeUrl = */ "type.googleapis.com/external_events.service.v3.ExternalEventAdditionalInfo",
  syntax = syntax,
  identity = null,
  /* sourceFile = */ "external_events/service/v3/service.proto",
) {
  /**
   * Sums the unknown bytes and each field's tag, length and body size; a null skad_info adds 0.
   */
  public override fun encodedSize(`value`: ExternalEventAdditionalInfo): Int {
    var size = value.unknownFields.size
    size += AdInfo.ADAPTER.encodedSizeWithTag(1, value.ad_info)
    size += NetworkInfo.ADAPTER.encodedSizeWithTag(2, value.network_info)
    size += SKAdInfo.ADAPTER.encodedSizeWithTag(3, value.skad_info)
    return size
  }

  /**
   * Fields are written in tag order, then the preserved unknown bytes; encodeWithTag skips a null
   * skad_info.
   */
  public override fun encode(writer: ProtoWriter, `value`: ExternalEventAdditionalInfo): Unit {
    AdInfo.ADAPTER.encodeWithTag(writer, 1, value.ad_info)
    NetworkInfo.ADAPTER.encodeWithTag(writer, 2, value.network_info)
    SKAdInfo.ADAPTER.encodeWithTag(writer, 3, value.skad_info)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its output back to front, so writing in the opposite order yields the
   * same bytes as the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: ExternalEventAdditionalInfo):
      Unit {
    writer.writeBytes(value.unknownFields)
    SKAdInfo.ADAPTER.encodeWithTag(writer, 3, value.skad_info)
    NetworkInfo.ADAPTER.encodeWithTag(writer, 2, value.network_info)
    AdInfo.ADAPTER.encodeWithTag(writer, 1, value.ad_info)
  }

  /**
   * Tags may arrive in any order. For a repeated tag, the last value read wins. Any other tag is
   * read as unknown and collected.
   */
  public override fun decode(reader: ProtoReader): ExternalEventAdditionalInfo {
    var ad_info: AdInfo? = null
    var network_info: NetworkInfo? = null
    var skad_info: SKAdInfo? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> ad_info = AdInfo.ADAPTER.decode(reader)
        2 -> network_info = NetworkInfo.ADAPTER.decode(reader)
        3 -> skad_info = SKAdInfo.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // If the ad_info or network_info tag never appeared, decoding throws; skad_info may stay null.
    return ExternalEventAdditionalInfo(
      ad_info = ad_info ?: throw missingRequiredFields(ad_info, "ad_info"),
      network_info = network_info ?: throw missingRequiredFields(network_info, "network_info"),
      skad_info = skad_info,
      unknownFields = unknownFields
    )
  }

  /**
   * Redacts each nested message, keeps a missing skad_info null and drops the unknown bytes.
   */
  public override fun redact(`value`: ExternalEventAdditionalInfo):
      ExternalEventAdditionalInfo = value.copy(
    ad_info = AdInfo.ADAPTER.redact(value.ad_info),
    network_info = NetworkInfo.ADAPTER.redact(value.network_info),
    skad_info = value.skad_info?.let(SKAdInfo.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
