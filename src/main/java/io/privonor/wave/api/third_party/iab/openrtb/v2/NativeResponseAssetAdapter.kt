/*
 * Converts NativeResponse.Asset messages to and from the protobuf binary format. Decoding reads
 * tags 1 to 7 into local variables and passes the nested messages (title, img, video, data, link)
 * to their own ADAPTERs. It requires id and collects unrecognised tags as unknown fields. Both
 * encode overloads and encodedSize use the same seven fields plus the unknown bytes, so the size
 * they report matches what they write. redact cascades into each nested adapter.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString
import kotlin.reflect.KClass

/**
 * Wire adapter that reads and writes [NativeResponse.Asset] messages.
 *
 * Unknown fields are kept and written back into any ProtoWriter and ReverseProtoWriter.
 */
class NativeResponseAssetAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax
) : ProtoAdapter<NativeResponse.Asset>(
    fieldEncoding = encoding,
    type = type,
    typeUrl = "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset",
    syntax = syntax,
    identity = null,
    sourceFile = "third_party/iab/openrtb/v2/core.proto",
) {

    /**
     * Decodes the content of this message and returns that message.
     *
     * The returned message includes unknown fields.
     *
     * This method will throw an exception in the case a required field is missing.
     */
    override fun decode(reader: ProtoReader): NativeResponse.Asset {
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields below, which
        // closes the message and hands back the skipped bytes.
        val token = reader.beginMessage()
        // Every local starts as null so that a missing field stays detectable. If a tag appears
        // twice, the later value replaces the earlier one, and nested messages are not merged.
        var id: Int? = null
        var required: Int? = null
        var title: NativeResponse.Asset.Title? = null
        var img: NativeResponse.Asset.Image? = null
        var video: NativeResponse.Asset.Video? = null
        var data: NativeResponse.Asset.Data? = null
        var link: NativeResponse.Link? = null

        loop@while (true) {
            // nextTag returns -1 at the end of this message. Any other tag goes to
            // readUnknownField, which keeps it for re-encoding.
            when (val tag = reader.nextTag()) {
                1 -> id = ProtoAdapter.INT32.decode(reader)
                2 -> required = ProtoAdapter.UINT32.decode(reader)
                3 -> title = NativeResponse.Asset.Title.ADAPTER.decode(reader)
                4 -> img = NativeResponse.Asset.Image.ADAPTER.decode(reader)
                5 -> video = NativeResponse.Asset.Video.ADAPTER.decode(reader)
                6 -> data = NativeResponse.Asset.Data.ADAPTER.decode(reader)
                7 -> link = NativeResponse.Link.ADAPTER.decode(reader)
                -1 -> break@loop
                else -> reader.readUnknownField(tag)
            }
        }

        // This must run after the loop and before construction, because it both ends the message
        // and yields the unknown bytes.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        // If id was never seen, the elvis throws the exception built by missingRequiredFields for
        // "id". Every other field may stay null.
        return NativeResponse.Asset(
            id = id ?: throw missingRequiredFields(id, "id"), required, title, img, video, data, link,
            unknownFields = unknownFields)
    }

    /**
     * Write the content of this message into `writer` in proto binary format.
     */
    override fun encode(writer: ProtoWriter, value: NativeResponse.Asset) {
        // encodeWithTag writes nothing for a null value, so absent optional fields take no bytes.
        // Link (tag 7) is written before title (tag 3); decode accepts tags in any order.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.required)
        NativeResponse.Link.ADAPTER.encodeWithTag(writer, 7, value.link)
        NativeResponse.Asset.Title.ADAPTER.encodeWithTag(writer, 3, value.title)
        NativeResponse.Asset.Image.ADAPTER.encodeWithTag(writer, 4, value.img)
        NativeResponse.Asset.Video.ADAPTER.encodeWithTag(writer, 5, value.video)
        NativeResponse.Asset.Data.ADAPTER.encodeWithTag(writer, 6, value.data_)
        // The unknown bytes are appended verbatim after all known fields.
        writer.writeBytes(value.unknownFields)
    }


    /**
     * The result is the total of the field sizes, and each nested adapter counts its own length
     * prefix. For example, id = 5 costs 2 bytes (tag byte 8 plus varint 5), while a negative id
     * costs 11 bytes because INT32 sign-extends to a 10-byte varint.
     */
    override fun encodedSize(value: NativeResponse.Asset): Int {
        var size = value.unknownFields.size

        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.required)
        size += NativeResponse.Asset.Title.ADAPTER.encodedSizeWithTag(3, value.title)
        size += NativeResponse.Asset.Image.ADAPTER.encodedSizeWithTag(4, value.img)
        size += NativeResponse.Asset.Video.ADAPTER.encodedSizeWithTag(5, value.video)
        size += NativeResponse.Asset.Data.ADAPTER.encodedSizeWithTag(6, value.data_)
        size += NativeResponse.Link.ADAPTER.encodedSizeWithTag(7, value.link)

        return size
    }

    /**
     * Returns a copy of this message with the nested messages redacted and unknown fields dropped.
     */
    override fun redact(value: NativeResponse.Asset): NativeResponse.Asset {
        // id and required are copied unchanged. Each non-null nested message is redacted by its
        // adapter, and null stays null through ?.run.
        return value.copy(
            title = value.title?.run { NativeResponse.Asset.Title.ADAPTER.redact(this) },
            img = value.img?.run { NativeResponse.Asset.Image.ADAPTER.redact(this) },
            video = value.video?.run { NativeResponse.Asset.Video.ADAPTER.redact(this) },
            data_ = value.data_?.run { NativeResponse.Asset.Data.ADAPTER.redact(this) },
            link = value.link?.run { NativeResponse.Link.ADAPTER.redact(this) },
            unknownFields = ByteString.EMPTY)
    }

    /**
     * Write the content of [value] into [writer] in reverse proto binary format.
     */
    override fun encode(writer: ReverseProtoWriter, value: NativeResponse.Asset) {
        // A ReverseProtoWriter emits what was written last first. Reading these lines bottom-up
        // gives id, required, link, title, img, video, data, unknown bytes, which is the same byte
        // order as the forward encode.
        writer.writeBytes(value.unknownFields)
        NativeResponse.Asset.Data.ADAPTER.encodeWithTag(writer, 6, value.data_)
        NativeResponse.Asset.Video.ADAPTER.encodeWithTag(writer, 5, value.video)
        NativeResponse.Asset.Image.ADAPTER.encodeWithTag(writer, 4, value.img)
        NativeResponse.Asset.Title.ADAPTER.encodeWithTag(writer, 3, value.title)
        NativeResponse.Link.ADAPTER.encodeWithTag(writer, 7, value.link)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.required)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
    }

}
