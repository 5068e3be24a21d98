/*
 * Encodes, decodes and redacts the Config message with Wire. Config has five fields: tag 1 is a
 * nested TCF message, tag 2 is a repeated AdapterConfig, and tags 3 to 5 are booleans.
 * encodedSize, the two encode methods and decode must all use the same tag-to-field mapping, so a
 * field added in one place must be added in all four. Unknown fields are counted, written back and
 * collected on decode, so unrecognized tags survive a round trip.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import io.privonor.wave.api.config.service.v1.AdapterConfig
import io.privonor.wave.api.config.service.v1.Config
import io.privonor.wave.api.config.service.v1.TCF
import kotlin.reflect.KClass
import okio.ByteString

public class ConfigProtoAdapter(
  encoding: FieldEncoding,
  kotlinClass: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<Config>(
  encoding,
  kotlinClass,
  "type.googleapis.com/config.service.v1.Config",
  syntax,
  null,
  "config/service/v1/service.proto"
) {
  override fun encodedSize(`value`: Config): Int {
    // Size starts with the unknown fields' bytes because both encoders write them too.
    var size = value.unknownFields.size
    size += TCF.ADAPTER.encodedSizeWithTag(1, value.tcf)
    // asRepeated gives each list element its own tag 2 entry.
    size += AdapterConfig.ADAPTER.asRepeated().encodedSizeWithTag(2, value.adapter_configs)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.log_enabled)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.cmp_available)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.ad_prefs_button_visible)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Config) {
    TCF.ADAPTER.encodeWithTag(writer, 1, value.tcf)
    AdapterConfig.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.adapter_configs)
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.log_enabled)
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.cmp_available)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.ad_prefs_button_visible)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so fields are written in the reverse of
   * forward order. Unknown fields go first, which leaves the final bytes in the same order the
   * forward encoder produces.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: Config) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.ad_prefs_button_visible)
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.cmp_available)
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.log_enabled)
    AdapterConfig.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.adapter_configs)
    TCF.ADAPTER.encodeWithTag(writer, 1, value.tcf)
  }

  override fun decode(reader: ProtoReader): Config {
    var tcf: TCF? = null
    val adapter_configs = mutableListOf<AdapterConfig>()
    var log_enabled: Boolean? = null
    var cmp_available: Boolean? = null
    var ad_prefs_button_visible: Boolean? = null
    // forEachTag returns the bytes that readUnknownField collected for unrecognized tags. If tag
    // 1, 3, 4 or 5 repeats, the last value wins, while each tag 2 adds another element.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> tcf = TCF.ADAPTER.decode(reader)
        2 -> adapter_configs.add(AdapterConfig.ADAPTER.decode(reader))
        3 -> log_enabled = ProtoAdapter.BOOL.decode(reader)
        4 -> cmp_available = ProtoAdapter.BOOL.decode(reader)
        5 -> ad_prefs_button_visible = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Config(
      tcf = tcf,
      adapter_configs = adapter_configs,
      log_enabled = log_enabled,
      cmp_available = cmp_available,
      ad_prefs_button_visible = ad_prefs_button_visible,
      unknownFields = unknownFields
    )
  }

  /**
   * TCF and every AdapterConfig are redacted by their own adapters, unknown fields are dropped,
   * and the three booleans are kept as they are.
   */
  override fun redact(`value`: Config): Config = value.copy(
    tcf = value.tcf?.let(TCF.ADAPTER::redact),
    adapter_configs = value.adapter_configs.redactElements(AdapterConfig.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
