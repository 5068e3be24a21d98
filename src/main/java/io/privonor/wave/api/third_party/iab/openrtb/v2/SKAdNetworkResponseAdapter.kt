/*
 * Converts an SKAdNetworkResponse between its in-memory form and protobuf wire bytes, and produces
 * redacted copies. Fields are written in declaration order rather than tag order: 1, 2, 3, 11, 4,
 * 12, 9, 5, 6, 7, 8, 10, 13. encodedSize, the forward encode and the reverse encode must keep the
 * same set of fields. decode dispatches on the tag number, so the byte order written here does not
 * affect reading. Repeated Fidelity entries and the two nested messages are handled by their own
 * adapters.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkResponse.Fidelity
import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkResponse.SKAdNetworkOptions
import okio.ByteString
import kotlin.reflect.KClass

/**
 * The constructor forces all three arguments with !!, so a null argument throws
 * NullPointerException when the adapter is built.
 */
class SKAdNetworkResponseAdapter(fieldEncoding: FieldEncoding?, toJavaClass: KClass<*>?, syntax: Syntax?) :
    ProtoAdapter<SKAdNetworkResponse>(fieldEncoding!!, toJavaClass!!, "type.googleapis.com/third_party.iab.openrtb.v2.SKAdNetworkResponse", syntax!!, null, "third_party/iab/openrtb/v2/ext.proto") {
    override fun encodedSize(value: SKAdNetworkResponse): Int {
        // The size is the unknown bytes plus one key-and-payload term per field, with null fields
        // adding 0. Every tag here is below 16, so each key is one byte: network "abcde" at tag 2
        // costs 1 key + 1 length + 5 = 7 bytes.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.network)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.campaign)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.sourceidentifier)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.itunesitem)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.productpageid)
        // asRepeated sizes each Fidelity as its own tag-9 record of key, length and body. An empty
        // list adds 0, and two elements add two separate records.
        size += Fidelity.ADAPTER.asRepeated().encodedSizeWithTag(9, value.fidelities)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.nonce)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.sourceapp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.signature)
        size += SKAdNetworkOptions.ADAPTER.encodedSizeWithTag(10, value.skadn_opts)
        size += SKOverlayResponseExt.ADAPTER.encodedSizeWithTag(13, value.skoverlay)
        return size
    }

    override fun encode(writer: ProtoWriter, value: SKAdNetworkResponse) {
        // The forward writer emits fields in the same declaration order used by encodedSize, skips
        // null strings and nested messages, and appends unknown bytes last.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.network)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.campaign)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.sourceidentifier)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.itunesitem)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.productpageid)
        Fidelity.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.fidelities)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nonce)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sourceapp)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.signature)
        SKAdNetworkOptions.ADAPTER.encodeWithTag(writer, 10, value.skadn_opts)
        SKOverlayResponseExt.ADAPTER.encodeWithTag(writer, 13, value.skoverlay)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: SKAdNetworkResponse) {
        // The reverse writer builds from the end backwards, so this sequence is the exact mirror
        // of the forward encode. Unknown bytes come first so they finish last, and tag 13 comes
        // next so it finishes just before them.
        writer.writeBytes(value.unknownFields)
        SKOverlayResponseExt.ADAPTER.encodeWithTag(writer, 13, value.skoverlay)
        SKAdNetworkOptions.ADAPTER.encodeWithTag(writer, 10, value.skadn_opts)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.signature)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sourceapp)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nonce)
        Fidelity.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.fidelities)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.productpageid)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.itunesitem)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.sourceidentifier)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.campaign)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.network)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
    }

    override fun decode(reader: ProtoReader): SKAdNetworkResponse {
        var version: String? = null
        var network: String? = null
        var campaign: String? = null
        var sourceidentifier: String? = null
        var itunesitem: String? = null
        var productpageid: String? = null
        // The list starts empty, so a message with no tag 9 decodes to an empty list rather than
        // null.
        val fidelities = mutableListOf<Fidelity>()
        var nonce: String? = null
        var sourceapp: String? = null
        var timestamp: String? = null
        var signature: String? = null
        var skadn_opts: SKAdNetworkOptions? = null
        var skoverlay: SKOverlayResponseExt? = null
        // A later occurrence of a single-valued tag replaces the earlier value. Tags outside 1 to
        // 13 are kept as unknown bytes so a re-encode reproduces them.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> version = ProtoAdapter.STRING.decode(reader)
                2 -> network = ProtoAdapter.STRING.decode(reader)
                3 -> campaign = ProtoAdapter.STRING.decode(reader)
                4 -> itunesitem = ProtoAdapter.STRING.decode(reader)
                5 -> nonce = ProtoAdapter.STRING.decode(reader)
                6 -> sourceapp = ProtoAdapter.STRING.decode(reader)
                7 -> timestamp = ProtoAdapter.STRING.decode(reader)
                8 -> signature = ProtoAdapter.STRING.decode(reader)
                // Each tag-9 record appends one element, so the list follows the order of those
                // records in the input, even when other tags are interleaved between them.
                9 -> fidelities.add(Fidelity.ADAPTER.decode(reader))
                10 -> skadn_opts = SKAdNetworkOptions.ADAPTER.decode(reader)
                11 -> sourceidentifier = ProtoAdapter.STRING.decode(reader)
                12 -> productpageid = ProtoAdapter.STRING.decode(reader)
                13 -> skoverlay = SKOverlayResponseExt.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }

        // No field is required here: strings and nested messages missing from the input stay null.
        return SKAdNetworkResponse(
            version = version,
            network = network,
            campaign = campaign,
            sourceidentifier = sourceidentifier,
            itunesitem = itunesitem,
            productpageid = productpageid,
            fidelities = fidelities,
            nonce = nonce,
            sourceapp = sourceapp,
            timestamp = timestamp,
            signature = signature,
            skadn_opts = skadn_opts,
            skoverlay = skoverlay,
            unknownFields = unknownFields
        )
    }

    /**
     * Strings such as nonce and signature are kept unchanged. Each Fidelity element and each
     * present nested message is redacted by its own adapter, and unknown bytes are cleared.
     */
    override fun redact(value: SKAdNetworkResponse): SKAdNetworkResponse = value.copy(
        fidelities = value.fidelities.redactElements(Fidelity.ADAPTER),
        skadn_opts = value.skadn_opts?.let { SKAdNetworkOptions.ADAPTER.redact(it) },
        skoverlay = value.skoverlay?.let { SKOverlayResponseExt.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )
}
