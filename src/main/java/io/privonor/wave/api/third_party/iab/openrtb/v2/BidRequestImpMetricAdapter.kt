package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

/**
 * Wire adapter that reads and writes [BidRequest.Imp.Metric] messages.
 *
 * Unknown fields are kept and written back into any ProtoWriter and ReverseProtoWriter.
 */
class BidRequestImpMetricAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax
) : ProtoAdapter<BidRequest.Imp.Metric>(
    fieldEncoding = encoding,
    type = type,
    typeUrl = "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Metric",
    syntax = syntax,
    identity = null,
    sourceFile = "third_party/iab/openrtb/v2/core.proto"
) {

    /**
     * Decodes the content of this message and returns that message.
     *
     * The returned message includes unknown fields.
     */
    override fun decode(reader: ProtoReader): BidRequest.Imp.Metric {
        // This token pairs with endMessageAndGetUnknownFields, and nextTag returns -1 at the end
        // of the message.
        val token = reader.beginMessage()
        var type: String? = null
        var value: Double? = null
        var vendor: String? = null

        loop@while (true) {
            when (val tag = reader.nextTag()) {
                1 -> type = ProtoAdapter.STRING.decode(reader)
                // DOUBLE reads a fixed 8-byte value. A repeated tag 2 replaces the earlier one.
                2 -> value = ProtoAdapter.DOUBLE.decode(reader)
                3 -> vendor = ProtoAdapter.STRING.decode(reader)
                -1 -> break@loop
                else -> reader.readUnknownField(tag)
            }
        }

        // All three fields are optional, so input with no known tags decodes to nulls plus its
        // unknown fields.
        return BidRequest.Imp.Metric(
            type, value, vendor,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    /**
     * Write the content of this message into `writer` in proto binary format.
     */
    override fun encode(writer: ProtoWriter, value: BidRequest.Imp.Metric) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.value_)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vendor)

        writer.writeBytes(value.unknownFields)
    }

    /**
     * This must match the bytes that encode writes. A set value_ always costs 9 bytes (1 tag byte
     * plus 8 fixed bytes), whatever the number. type = "abc" costs 5 bytes.
     */
    override fun encodedSize(value: BidRequest.Imp.Metric): Int {
        var size = value.unknownFields.size

        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.value_)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.vendor)

        return size
    }

    /**
     * Returns a copy of this message with unknown fields dropped.
     */
    override fun redact(value: BidRequest.Imp.Metric): BidRequest.Imp.Metric {
        // There are no nested messages, so type, value_ and vendor are kept as they are.
        return value.copy(
            unknownFields = ByteString.EMPTY
        )
    }

    /**
     * Write the content of [value] into [writer] in reverse proto binary format.
     */
    override fun encode(writer: ReverseProtoWriter, value: BidRequest.Imp.Metric) {
        // Unknown fields are written first and tags in descending order, because
        // ReverseProtoWriter prepends. The output then equals the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vendor)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.value_)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
    }
}
