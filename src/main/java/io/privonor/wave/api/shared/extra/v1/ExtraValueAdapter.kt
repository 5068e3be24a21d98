/*
 * Reads and writes the ExtraValue message, which has an optional Any payload and optional string,
 * 64-bit integer, 32-bit integer and float values under tags 1 to 5. Decoding collects the tags
 * into nullable locals and builds the value once the message ends, keeping unrecognized tags as
 * unknown bytes. Encoding, size calculation and reverse encoding all visit the same five tags and
 * skip null values, so their outputs agree.
 */
package io.privonor.wave.api.shared.extra.v1

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

class ExtraValueAdapter(encoding: FieldEncoding, kc: KClass<Extra.ExtraValue>, syntax: Syntax) : ProtoAdapter<Extra.ExtraValue>(
    encoding,
    kc,
    "type.googleapis.com/shared.extra.v1.Extra.ExtraValue",
    syntax,
    null,
    "shared/extra/v1/extra.proto"
) {
    override fun decode(reader: ProtoReader): Extra.ExtraValue {
        val token = reader.beginMessage()
        // Each local starts as null, so a tag that never appears leaves its value null, and a tag
        // that appears twice keeps the later value.
        var any: AnyMessage? = null
        var shared_extra_v1_string: String? = null
        var shared_extra_v1_int64: Long? = null
        var shared_extra_v1_int32: Int? = null
        var shared_extra_v1_float: Float? = null
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> any = AnyMessage.ADAPTER.decode(reader)
                2 -> shared_extra_v1_string = ProtoAdapter.STRING.decode(reader)
                3 -> shared_extra_v1_int64 = ProtoAdapter.INT64.decode(reader)
                4 -> shared_extra_v1_int32 = ProtoAdapter.INT32.decode(reader)
                5 -> shared_extra_v1_float = ProtoAdapter.FLOAT.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return Extra.ExtraValue(
            any = any,
            shared_extra_v1_string = shared_extra_v1_string,
            shared_extra_v1_int64 = shared_extra_v1_int64,
            shared_extra_v1_int32 = shared_extra_v1_int32,
            shared_extra_v1_float = shared_extra_v1_float,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    /**
     * encodeWithTag writes nothing for a null value, so only the values that are set reach the
     * output, in ascending tag order, followed by the unknown bytes.
     */
    override fun encode(writer: ProtoWriter, value: Extra.ExtraValue) {
        AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.any)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.shared_extra_v1_string)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.shared_extra_v1_int64)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.shared_extra_v1_int32)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.shared_extra_v1_float)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Null values add zero. For example, if only the 32-bit value 7 is set, the total is one key
     * byte for tag 4 plus one varint byte, which is 2, plus the unknown bytes.
     */
    override fun encodedSize(value: Extra.ExtraValue): Int = value.unknownFields.size +
            AnyMessage.ADAPTER.encodedSizeWithTag(1, value.any) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.shared_extra_v1_string) +
            ProtoAdapter.INT64.encodedSizeWithTag(3, value.shared_extra_v1_int64) +
            ProtoAdapter.INT32.encodedSizeWithTag(4, value.shared_extra_v1_int32) +
            ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.shared_extra_v1_float)

    /**
     * Only the Any payload is redacted and the unknown bytes are dropped; the string and numeric
     * values are kept unchanged.
     */
    override fun redact(value: Extra.ExtraValue): Extra.ExtraValue = value.copy(
        any = value.any?.let { AnyMessage.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )

    /**
     * The tags are written from 5 down to 1 because the reverse writer prepends, which leaves the
     * bytes in the same 1-to-5 order as the forward encoder.
     */
    override fun encode(writer: ReverseProtoWriter, value: Extra.ExtraValue) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.shared_extra_v1_float)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.shared_extra_v1_int32)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.shared_extra_v1_int64)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.shared_extra_v1_string)
        AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.any)
    }
}
