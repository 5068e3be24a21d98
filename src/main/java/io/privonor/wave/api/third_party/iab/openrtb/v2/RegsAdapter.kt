/*
 * Reads and writes BidRequest.Regs messages in protobuf form through Wire. Tag 1 is a uint32 coppa
 * value, and tag 2 is a nested Ext message handled by its own adapter. Size, forward encode and
 * reverse encode cover the same two fields, with the reverse path in the opposite order. Redaction
 * also descends into the nested message.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

public class RegsAdapter(fieldEncoding: FieldEncoding, type: KClass<BidRequest.Regs>, syntax: Syntax) :
        ProtoAdapter<BidRequest.Regs>(
        fieldEncoding,
        type,
        "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Regs",
        syntax,
        null,
        "third_party/iab/openrtb/v2/core.proto"
    ) {
    /**
     * For the nested Ext, encodedSizeWithTag counts the tag, the length prefix and the body. A
     * null ext or coppa adds zero.
     */
    public override fun encodedSize(`value`: BidRequest.Regs): Int = value.unknownFields.size +
            ProtoAdapter.UINT32.encodedSizeWithTag(1, value.coppa) + BidRequest.Regs.Ext.ADAPTER
            .encodedSizeWithTag(2, value.ext)

    public override fun encode(writer: ProtoWriter, `value`: BidRequest.Regs): Unit {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.coppa)
        BidRequest.Regs.Ext.ADAPTER.encodeWithTag(writer, 2, value.ext)
        writer.writeBytes(value.unknownFields)
    }

    public override fun encode(writer: ReverseProtoWriter, `value`: BidRequest.Regs): Unit {
        writer.writeBytes(value.unknownFields)
        BidRequest.Regs.Ext.ADAPTER.encodeWithTag(writer, 2, value.ext)
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.coppa)
    }

    public override fun decode(reader: ProtoReader): BidRequest.Regs {
        var coppa: kotlin.Int? = null
        var ext: BidRequest.Regs.Ext? = null
        // Tag 2 hands the embedded bytes to Ext.ADAPTER for parsing. Any other tag is kept as an
        // unknown field.
        val unknownFields = reader.forEachTag(fun(tag: kotlin.Int) {
            when (tag) {
                1 -> coppa = ProtoAdapter.UINT32.decode(reader)
                2 -> ext = BidRequest.Regs.Ext.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        })
        return BidRequest.Regs(coppa = coppa, ext = ext, unknownFields = unknownFields)
    }

    /**
     * Unlike the flat adapters, redaction recurses. A present ext is passed through
     * Ext.ADAPTER.redact, a null ext stays null, and unknown fields are emptied.
     */
    public override fun redact(`value`: BidRequest.Regs): BidRequest.Regs = value.copy(
        ext = value.ext?.let(BidRequest.Regs.Ext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
}
