/*
 * Serializes and parses the BidExt message for Wire: six fields under tags 1 to 6, plus any
 * unrecognised bytes kept in unknownFields. encodedSize, both encode methods and decode must use
 * the same tag-to-field mapping, so a tag change has to be made in all four. Nested messages go
 * through their own adapters.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.PrivonorExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkResponse
import kotlin.reflect.KClass
import okio.ByteString

/**
 * The [ProtoAdapter] for [BidExt].
 */
internal class BidExtProtoAdapter(
    encoding: FieldEncoding,
    kc: KClass<*>,
    syntax: Syntax,
) : ProtoAdapter<BidExt>(encoding, kc, "type.googleapis.com/third_party.iab.openrtb.v2.BidExt", syntax, null, "third_party/iab/openrtb/v2/ext.proto") {

    /**
     * A null field adds nothing, since encodedSizeWithTag gives 0 for a null value, and an empty
     * imptrackers list adds 0 too. The total must equal the bytes that encode writes.
     */
    override fun encodedSize(ext: BidExt): Int {
        var size = ext.unknownFields.size

        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, ext.imptrackers)

        size += PrivonorExt.ADAPTER.encodedSizeWithTag(2, ext.privonor_ext)

        size += SKAdNetworkResponse.ADAPTER.encodedSizeWithTag(3, ext.skadn)

        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, ext.storekit)

        size += ProtoAdapter.UINT32.encodedSizeWithTag(5, ext.autoclick)

        size += ProtoAdapter.STRING.encodedSizeWithTag(6, ext.signaldata)

        return size
    }

    /**
     * Writes fields in tag order and the unknown bytes last, so re-encoding a decoded message
     * keeps the fields it did not recognise.
     */
    override fun encode(writer: ProtoWriter, ext: BidExt) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, ext.imptrackers)

        PrivonorExt.ADAPTER.encodeWithTag(writer, 2, ext.privonor_ext)

        SKAdNetworkResponse.ADAPTER.encodeWithTag(writer, 3, ext.skadn)

        ProtoAdapter.UINT32.encodeWithTag(writer, 4, ext.storekit)

        ProtoAdapter.UINT32.encodeWithTag(writer, 5, ext.autoclick)

        ProtoAdapter.STRING.encodeWithTag(writer, 6, ext.signaldata)

        writer.writeBytes(ext.unknownFields)
    }

    /**
     * ReverseProtoWriter fills its buffer back to front, so the steps run in reverse. The result
     * reads tags 1 to 6 and then the unknown bytes, the same as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, ext: BidExt) {
        writer.writeBytes(ext.unknownFields)

        ProtoAdapter.STRING.encodeWithTag(writer, 6, ext.signaldata)

        ProtoAdapter.UINT32.encodeWithTag(writer, 5, ext.autoclick)

        ProtoAdapter.UINT32.encodeWithTag(writer, 4, ext.storekit)

        SKAdNetworkResponse.ADAPTER.encodeWithTag(writer, 3, ext.skadn)

        PrivonorExt.ADAPTER.encodeWithTag(writer, 2, ext.privonor_ext)

        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, ext.imptrackers)
    }

    override fun decode(reader: ProtoReader): BidExt {
        val imptrackers = mutableListOf<String>()
        var privonor_ext: PrivonorExt? = null
        var skadn: SKAdNetworkResponse? = null
        var storekit: Int? = null
        var autoclick: Int? = null
        var signaldata: String? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField, and these become
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // Tag 1 is repeated, so each occurrence appends one string in arrival order. For
                // tags 2 to 6 a repeat overwrites, so the last value is kept, and an absent tag
                // stays null.
                1 -> imptrackers.add(ProtoAdapter.STRING.decode(reader))
                2 -> privonor_ext = PrivonorExt.ADAPTER.decode(reader)
                3 -> skadn = SKAdNetworkResponse.ADAPTER.decode(reader)
                4 -> storekit = ProtoAdapter.UINT32.decode(reader)
                5 -> autoclick = ProtoAdapter.UINT32.decode(reader)
                6 -> signaldata = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return BidExt(
            imptrackers = imptrackers,
            privonor_ext = privonor_ext,
            skadn = skadn,
            storekit = storekit,
            autoclick = autoclick,
            signaldata = signaldata,
            unknownFields = unknownFields,
        )
    }

    /**
     * Drops unknown bytes and redacts the nested messages through their adapters. The trackers,
     * storekit, autoclick and signaldata values are copied unchanged.
     */
    override fun redact(ext: BidExt): BidExt = ext.copy(
        privonor_ext = ext.privonor_ext?.let(PrivonorExt.ADAPTER::redact),
        skadn = ext.skadn?.let(SKAdNetworkResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
}
