/*
 * Wire adapter for PangleRequestAdExt, which carries a nested NetworkIds message at tag 1 and a
 * buyeruid string at tag 2, plus unknown fields. Both known fields are required on decode. Size,
 * forward writes and reverse writes use the same tags, and the nested message is sized, written,
 * read and redacted through its own adapter.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.ext.adapter.pangle.v1.NetworkIds
import io.privonor.wave.api.ext.adapter.pangle.v1.PangleRequestAdExt
import okio.ByteString
import kotlin.reflect.KClass

public class PangleRequestAdExtAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<PangleRequestAdExt>(fieldEncoding, `type`,
    "type.googleapis.com/ext.adapter.pangle.v1.PangleRequestAdExt", syntax, null,
    "ext/adapter/pangle/v1/ext.proto") {
  override fun encodedSize(`value`: PangleRequestAdExt): Int = value.unknownFields.size +
      NetworkIds.ADAPTER.encodedSizeWithTag(1, value.network_ids) +
      ProtoAdapter.STRING.encodedSizeWithTag(2, value.buyeruid)

  override fun encode(writer: ProtoWriter, `value`: PangleRequestAdExt) {
    NetworkIds.ADAPTER.encodeWithTag(writer, 1, value.network_ids)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buyeruid)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills from the end: unknown fields first, then tag 2, then tag 1, which
   * yields the forward byte order.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: PangleRequestAdExt) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buyeruid)
    NetworkIds.ADAPTER.encodeWithTag(writer, 1, value.network_ids)
  }

  override fun decode(reader: ProtoReader): PangleRequestAdExt {
    var network_ids: NetworkIds? = null
    var buyeruid: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // The nested message is decoded whole by its adapter; a repeated tag 1 replaces the
        // earlier value instead of merging with it.
        1 -> network_ids = NetworkIds.ADAPTER.decode(reader)
        2 -> buyeruid = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A missing field throws through missingRequiredFields, so a message lacking network_ids or
    // buyeruid never yields an instance.
    return PangleRequestAdExt(
      network_ids = network_ids ?: throw missingRequiredFields(network_ids, "network_ids"),
      buyeruid = buyeruid ?: throw missingRequiredFields(buyeruid, "buyeruid"),
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction recurses into NetworkIds with that message's own rules and drops unknown fields;
   * buyeruid is kept as is.
   */
  override fun redact(`value`: PangleRequestAdExt): PangleRequestAdExt = value.copy(
    network_ids = NetworkIds.ADAPTER.redact(value.network_ids),
    unknownFields = ByteString.EMPTY
  )
}
