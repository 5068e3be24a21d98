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
 * Wire adapter that reads and writes [BidRequest.Source.SourceExt] messages.
 *
 * Unknown fields are kept and written back into any ProtoWriter and ReverseProtoWriter.
 */
class SourceExtAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax
) : ProtoAdapter<BidRequest.Source.SourceExt>(
    fieldEncoding = encoding,
    type = type,
    typeUrl = "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Source.SourceExt",
    syntax = syntax,
    identity = null,
    sourceFile = "third_party/iab/openrtb/v2/core.proto"
) {
    /**
     * Decodes the content of this message and returns that message.
     *
     * The returned message includes unknown fields.
     */
    override fun decode(reader: ProtoReader): BidRequest.Source.SourceExt {
        // The token from beginMessage must be passed back to endMessageAndGetUnknownFields below,
        // which also returns the fields buffered by readUnknownField.
        val token = reader.beginMessage()
        var schain: BidRequest.Source.SourceExt.Schain? = null
        var omidpn: String? = null
        var omidpv: String? = null

        // Tags may arrive in any order and may repeat, and each assignment overwrites, so the last
        // occurrence of a tag wins. nextTag returns -1 at the end of this message.
        loop@ while (true) {
            when (val tag = reader.nextTag()) {
                1 -> {
                    schain = BidRequest.Source.SourceExt.Schain.ADAPTER.decode(reader)
                }
                2 -> {
                    omidpn = ProtoAdapter.STRING.decode(reader)
                }
                3 -> {
                    omidpv = ProtoAdapter.STRING.decode(reader)
                }
                -1 -> break@loop
                else -> reader.readUnknownField(tag)
            }
        }

        return BidRequest.Source.SourceExt(
            schain, omidpn, omidpv,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    /**
     * Write the content of this message into [writer] in proto binary format.
     */
    override fun encode(writer: ProtoWriter, value: BidRequest.Source.SourceExt) {
        // encodeWithTag skips null values, so a message with all fields null and no unknown fields
        // encodes to zero bytes.
        BidRequest.Source.SourceExt.Schain.ADAPTER.encodeWithTag(writer, 1, value.schain)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.omidpn)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.omidpv)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: BidRequest.Source.SourceExt): Int {
        // This must count exactly the bytes that encode writes, because an enclosing message takes
        // its length prefix from it. For example, omidpn = "ab" adds 1 tag byte, 1 length byte and
        // 2 data bytes, 4 in all.
        var size = value.unknownFields.size

        size += BidRequest.Source.SourceExt.Schain.ADAPTER
            .encodedSizeWithTag(1, value.schain)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.omidpn)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.omidpv)

        return size
    }

    /**
     * Returns a copy of this message with the nested message redacted and unknown fields dropped.
     */
    override fun redact(value: BidRequest.Source.SourceExt): BidRequest.Source.SourceExt {
        // Only schain is redacted, and a null schain stays null. omidpn and omidpv are copied
        // unchanged.
        return value.copy(
            schain = value.schain?.run { BidRequest.Source.SourceExt.Schain.ADAPTER.redact(this) },
            unknownFields = ByteString.EMPTY
        )
    }

    /**
     * Write the content of [value] into [writer] in reverse proto binary format.
     */
    override fun encode(writer: ReverseProtoWriter, value: BidRequest.Source.SourceExt) {
        // ReverseProtoWriter fills its output from back to front. Writing unknown fields first and
        // then tags in descending order gives the same bytes as the forward encode: tags 1, 2, 3,
        // then the unknown fields.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.omidpv)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.omidpn)
        BidRequest.Source.SourceExt.Schain.ADAPTER.encodeWithTag(writer, 1, value.schain)
    }
}
