/*
 * Converts the config-service request between protobuf bytes and ConfigRequest, which holds a
 * repeated string list of preferred languages and an optional int32 version. Unrecognised tags are
 * kept as unknownFields. Both encode overloads and encodedSize cover the same two fields, and the
 * reverse writer emits them in opposite order.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.config.service.v1.ConfigRequest
import okio.ByteString
import kotlin.reflect.KClass

public class ConfigRequestAdapter(encoding: FieldEncoding, type: KClass<*>, syntax: Syntax) :
    ProtoAdapter<ConfigRequest>(encoding, type, "type.googleapis.com/config.service.v1.ConfigRequest",
        syntax, null, "config/service/v1/service.proto") {
  override fun decode(reader: ProtoReader): ConfigRequest {
    // Each tag-1 record appends one entry, so the input order is kept. A request with no tag 1
    // decodes to an empty list.
    val preferred_languages = mutableListOf<String>()
    var tcf_config_version: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> preferred_languages.add(ProtoAdapter.STRING.decode(reader))
        2 -> tcf_config_version = ProtoAdapter.INT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ConfigRequest(
      preferred_languages = preferred_languages,
      tcf_config_version = tcf_config_version,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, value: ConfigRequest) {
    // Each string becomes its own tag-1 record. For example, ["en", "de"] encodes as two 4-byte
    // records (key, length 2 and two bytes), 8 bytes in total.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.preferred_languages)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.tcf_config_version)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: ConfigRequest): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.preferred_languages)
    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.tcf_config_version)
    return size
  }

  /**
   * Redaction clears only the unknown bytes, so the languages and the version are kept.
   */
  override fun redact(`value`: ConfigRequest): ConfigRequest = value.copy(unknownFields =
      ByteString.EMPTY)

  override fun encode(writer: ReverseProtoWriter, value: ConfigRequest) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.tcf_config_version)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.preferred_languages)
  }
}
