/*
 * Converts Extra messages to and from the protobuf wire format, where field 1 is a map from string
 * keys to ExtraValue messages. The decoder gathers every field-1 record into one map and keeps
 * unrecognized tags as unknown bytes. Both encoders and encodedSize use the same lazily built map
 * adapter, so the predicted size matches the bytes written.
 */
package io.privonor.wave.api.shared.extra.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import okio.ByteString
import kotlin.reflect.KClass

class ExtraAdapter(encoding: FieldEncoding, kc: KClass<Extra>, syntax: Syntax) : ProtoAdapter<Extra>(encoding, kc, "type.googleapis.com/shared.extra.v1.Extra", syntax, null, "shared/extra/v1/extra.proto") {
    private val extraValueAdapter: ProtoAdapter<Map<String, Extra.ExtraValue>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Extra.ExtraValue.ADAPTER) }

    override fun decode(reader: ProtoReader): Extra {
        val _extra = mutableMapOf<String, Extra.ExtraValue>()
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                // Each field-1 record holds one map entry, so entries are merged as they arrive,
                // and a repeated key keeps the value read last.
                1 -> _extra.putAll(extraValueAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }

        return Extra(
            extra = _extra,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(writer: ProtoWriter, value: Extra) {
        extraValueAdapter.encodeWithTag(writer, 1, value.extra)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: Extra): Int = value.unknownFields.size + extraValueAdapter.encodedSizeWithTag(1, value.extra)


    override fun redact(value: Extra): Extra = value.copy(
        extra = value.extra.redactElements(Extra.ExtraValue.ADAPTER),
        unknownFields = ByteString.EMPTY
    )

    /**
     * A reverse writer fills its buffer back to front, so writing unknown bytes first places them
     * after the map, the same order as the forward encoder.
     */
    override fun encode(writer: ReverseProtoWriter, value: Extra) {
        writer.writeBytes(value.unknownFields)
        extraValueAdapter.encodeWithTag(writer, 1, value.extra)
    }
}
