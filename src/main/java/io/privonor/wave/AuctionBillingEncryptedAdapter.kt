/*
 * Serializes and parses AuctionBillingEncrypted in the protobuf wire format using Wire, with four
 * bytes fields on tags 1 to 4 plus any unknown fields. encodedSize has to count exactly what
 * either encode writes. Both encode methods write the same byte layout, field tags ascending and
 * then the unknown fields. decode rebuilds the message, leaving burl optional and requiring the
 * other three fields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import kotlin.reflect.KClass
import okio.ByteString

class AuctionBillingEncryptedAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, syntax: Syntax) :
    ProtoAdapter<AuctionBillingEncrypted>(
        fieldEncoding = fieldEncoding,
        type = type,
        typeUrl = "type.googleapis.com/shared.billing.v1.AuctionBillingEncrypted",
        syntax = syntax,
        identity = null,
        sourceFile = "shared/billing/v1/billing_encrypted.proto",
    ) {
    /**
     * Starts from the raw unknown-field byte count because encode appends those bytes verbatim, so
     * this total must match encode byte for byte.
     */
    override fun encodedSize(value: AuctionBillingEncrypted): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.burl)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.price)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.margin_on_dsp)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.margin_on_publisher)
        return size
    }

    override fun encode(writer: ProtoWriter, value: AuctionBillingEncrypted) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.burl)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.price)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.margin_on_dsp)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.margin_on_publisher)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * ReverseProtoWriter builds output from the end backwards, so the calls run in reverse:
     * unknown fields first, then tags 4 down to 1. The result matches the forward encode layout.
     */
    override fun encode(writer: ReverseProtoWriter, value: AuctionBillingEncrypted) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.margin_on_publisher)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.margin_on_dsp)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.price)
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.burl)
    }

    override fun decode(reader: ProtoReader): AuctionBillingEncrypted {
        var burl: ByteString? = null
        var price: ByteString? = null
        var margin_on_dsp: ByteString? = null
        var margin_on_publisher: ByteString? = null
        // Reads tags until the message ends. Fields handed to readUnknownField come back as the
        // returned bytes. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> burl = ProtoAdapter.BYTES.decode(reader)
                2 -> price = ProtoAdapter.BYTES.decode(reader)
                3 -> margin_on_dsp = ProtoAdapter.BYTES.decode(reader)
                4 -> margin_on_publisher = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Throws if price, margin_on_dsp or margin_on_publisher never appeared, while burl may
        // stay null.
        return AuctionBillingEncrypted(
            burl = burl,
            price = price ?: throw missingRequiredFields(price, "price"),
            margin_on_dsp = margin_on_dsp ?: throw missingRequiredFields(margin_on_dsp, "margin_on_dsp"),
            margin_on_publisher = margin_on_publisher ?: throw missingRequiredFields(margin_on_publisher, "margin_on_publisher"),
            unknownFields = unknownFields
        )
    }

    /**
     * Keeps all four fields and drops only the unknown fields.
     */
    override fun redact(value: AuctionBillingEncrypted): AuctionBillingEncrypted = value.copy(
        unknownFields = ByteString.EMPTY
    )
}
