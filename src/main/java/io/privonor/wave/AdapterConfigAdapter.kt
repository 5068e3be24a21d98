/*
 * Serializes and parses the AdapterConfig protobuf message with Wire. Field 1 is an
 * AdvancedBidding enum, fields 2 and 3 are strings and field 4 is a 64-bit integer. decode reads
 * tags until the message ends and keeps every tag it does not recognise as unknown fields, which
 * both encoders write back so a round trip preserves them. The forward encoder writes fields 1 to
 * 4 and then the unknown bytes, and encodedSize must add up exactly those same pieces.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.config.service.v1.AdapterConfig
import okio.ByteString
import kotlin.reflect.KClass

class AdapterConfigAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<AdapterConfig>(
  fieldEncoding,
  type,
  "type.googleapis.com/config.service.v1.AdapterConfig",
  syntax,
  null,
  "config/service/v1/service.proto"
) {
  override fun decode(reader0: ProtoReader): AdapterConfig {
    var name: io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding? = null
    var app_id: kotlin.String? = null
    var extra: kotlin.String? = null
    var init_timeout: kotlin.Long? = null
    val reader = reader0
    val token = reader.beginMessage()
    // nextTag returns -1 at the end of the current message, which ends the loop.
    while (true) {
        when (val tag = reader.nextTag()) {
            -1 -> break
            1 ->
            try {
              // A number with no AdvancedBidding constant throws here; it is kept as a varint
              // unknown field under the same tag so it survives re-encoding, and name stays null.
              name = io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> app_id = ProtoAdapter.STRING.decode(reader)
            3 -> extra = ProtoAdapter.STRING.decode(reader)
            4 -> init_timeout = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
        }
    }
    // Fields missing from the input stay null rather than taking default values.
    return AdapterConfig(
        name = name,
        app_id = app_id,
        extra = extra,
        init_timeout = init_timeout,
        unknownFields = reader.endMessageAndGetUnknownFields(token),
    )
  }

  override fun encode(writer: ProtoWriter, value: AdapterConfig) {
    val config = value
    io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding.ADAPTER.encodeWithTag(writer, 1, config.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, config.app_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, config.extra)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, config.init_timeout)
    writer.writeBytes(config.unknownFields)
  }

  override fun encodedSize(value: AdapterConfig): kotlin.Int {
    val config = value
    var size = config.unknownFields.size
    size += io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding.ADAPTER.encodedSizeWithTag(1,
        config.name)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, config.app_id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, config.extra)
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, config.init_timeout)
    return size
  }

  /**
   * Redaction only drops the unknown fields; all four known fields are copied unchanged.
   */
  override fun redact(value: AdapterConfig): AdapterConfig = value.copy(
    unknownFields = ByteString.EMPTY
  )

  /**
   * ReverseProtoWriter builds output from the end, so writing unknown bytes first and field 1 last
   * gives the same byte order as the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, value: AdapterConfig) {
    val config = value
    writer.writeBytes(config.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, config.init_timeout)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, config.extra)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, config.app_id)
    io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding.ADAPTER.encodeWithTag(writer, 1, config.name)
  }
}
