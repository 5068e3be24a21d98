/*
 * Converts NativeResponse.Asset.Image messages to and from the protobuf wire format with Wire's
 * ProtoAdapter. decode reads tags 1 to 4 into locals and then builds the message, and it requires
 * url. The two encode methods and encodedSize must cover the same fields so that their byte counts
 * agree. The forward writer emits field 4, then 1, 2 and 3, then the unknown bytes. The reverse
 * writer lists the same fields backwards so its output bytes come out in that same order.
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
 * The type URL passed to the base class is the one AnyMessage records when it packs this message.
 */
class NativeImageAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<NativeResponse.Asset.Image>,
    syntax: Syntax
) : ProtoAdapter<NativeResponse.Asset.Image>(
    fieldEncoding,
    type,
    "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset.Image",
    syntax,
    null,
    "third_party/iab/openrtb/v2/core.proto"
) {

    /**
     * Fields may arrive in any order and may repeat, and each assignment overwrites, so the last
     * occurrence of a tag wins.
     */
    override fun decode(reader: ProtoReader): NativeResponse.Asset.Image {
        var url: String? = null
        var w: Int? = null
        var h: Int? = null
        var type: ImageAssetType? = null

        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> url = ProtoAdapter.STRING.decode(reader)
                2 -> w = ProtoAdapter.INT32.decode(reader)
                3 -> h = ProtoAdapter.INT32.decode(reader)
                // An enum number that the ImageAssetType adapter does not know is kept as a varint
                // unknown field instead of failing the decode, so it is written back out on
                // re-encode.
                4 -> try {
                    type = ImageAssetType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }

                else -> reader.readUnknownField(tag)
            }
        }
        // Throws through missingRequiredFields when tag 1 never appeared, while w, h and type
        // simply stay null if they are absent.
        return NativeResponse.Asset.Image(
            url = url ?: throw missingRequiredFields(url, "url"),
            w = w,
            h = h,
            type = type,
            unknownFields = unknownFields
        )
    }

    override fun encode(writer: ProtoWriter, value: NativeResponse.Asset.Image) {
        ImageAssetType.ADAPTER.encodeWithTag(writer, 4, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.w)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.h)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * This must match what encode writes, because a parent message uses it as the length prefix.
     * For url "a" and w 300, field 1 costs 1 key + 1 length + 1 byte = 3 and field 2 costs 1 key +
     * 2 varint bytes = 3, giving 6 plus the unknown bytes; null fields add 0.
     */
    override fun encodedSize(value: NativeResponse.Asset.Image): Int {
        var size = value.unknownFields.size
        size += ImageAssetType.ADAPTER.encodedSizeWithTag(4, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.w)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.h)
        return size
    }

    /**
     * Only the unknown bytes are dropped; url, w, h and type are kept as they are.
     */
    override fun redact(value: NativeResponse.Asset.Image): NativeResponse.Asset.Image = value.copy(
        unknownFields = ByteString.EMPTY
    )

    override fun encode(writer: ReverseProtoWriter, value: NativeResponse.Asset.Image) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.h)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.w)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        ImageAssetType.ADAPTER.encodeWithTag(writer, 4, value.type)
    }

}
