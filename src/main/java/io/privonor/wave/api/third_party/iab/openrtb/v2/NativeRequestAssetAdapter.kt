/*
 * Converts a native request Asset between its in-memory form and protobuf wire bytes, and produces
 * redacted copies of it. encodedSize, the forward encode and the reverse encode all cover the same
 * six tags plus any retained unknown bytes, so the three must change together when a field is
 * added. decode collects fields tag by tag and requires only id. Nested Title, Image, Video and
 * Data messages are passed to their own ADAPTER for every operation.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Imp.Video
import io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest.Asset
import io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest.Asset.Data
import io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest.Asset.Image
import io.privonor.wave.api.third_party.iab.openrtb.v2.NativeRequest.Asset.Title
import okio.ByteString
import kotlin.reflect.KClass

/**
 * All three constructor arguments are forced with !!, so passing null for any of them throws
 * NullPointerException when the adapter is built.
 */
class NativeRequestAssetAdapter(fieldEncoding: FieldEncoding?, toJavaClass: KClass<*>?, syntax: Syntax?) :
    ProtoAdapter<Asset>(fieldEncoding!!, toJavaClass!!, "type.googleapis.com/third_party.iab.openrtb.v2.NativeRequest.Asset", syntax!!, null, "third_party/iab/openrtb/v2/core.proto") {
    override fun encodedSize(value: Asset): Int {
        // The total starts with the retained unknown bytes so that it matches what both encode
        // methods write. Each encodedSizeWithTag adds a key plus a payload and adds 0 for a null
        // field: id = 150 costs 1 key byte plus 2 varint bytes, 3 in total, and a negative id
        // costs 10 varint bytes.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.required)
        size += Title.ADAPTER.encodedSizeWithTag(3, value.title)
        size += Image.ADAPTER.encodedSizeWithTag(4, value.img)
        size += Video.ADAPTER.encodedSizeWithTag(5, value.video)
        size += Data.ADAPTER.encodedSizeWithTag(6, value.data_)
        return size
    }

    override fun encode(writer: ProtoWriter, value: Asset) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.required)
        Title.ADAPTER.encodeWithTag(writer, 3, value.title)
        Image.ADAPTER.encodeWithTag(writer, 4, value.img)
        Video.ADAPTER.encodeWithTag(writer, 5, value.video)
        Data.ADAPTER.encodeWithTag(writer, 6, value.data_)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: Asset) {
        // The reverse writer fills its output from the end backwards. Unknown bytes go in first so
        // they end up last, and fields go from tag 6 down to 1, giving the same byte order as the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        Data.ADAPTER.encodeWithTag(writer, 6, value.data_)
        Video.ADAPTER.encodeWithTag(writer, 5, value.video)
        Image.ADAPTER.encodeWithTag(writer, 4, value.img)
        Title.ADAPTER.encodeWithTag(writer, 3, value.title)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.required)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
    }

    override fun decode(reader: ProtoReader): Asset {
        var id: Int? = null
        var required: Int? = null
        var title: Title? = null
        var img: Image? = null
        var video: Video? = null
        var data_: Data? = null
        // Tags may arrive in any order, and a repeated tag overwrites the earlier value. Any tag
        // other than 1 to 6 is copied into the returned unknownFields, so it survives a later
        // re-encode.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> id = ProtoAdapter.INT32.decode(reader)
                2 -> required = ProtoAdapter.UINT32.decode(reader)
                3 -> title = Title.ADAPTER.decode(reader)
                4 -> img = Image.ADAPTER.decode(reader)
                5 -> video = Video.ADAPTER.decode(reader)
                6 -> data_ = Data.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // id is the only required field: if tag 1 never appeared, decoding throws the exception
        // built by missingRequiredFields instead of returning an Asset. Every other field stays
        // null when absent.
        return Asset(
            id = id ?: throw missingRequiredFields(id, "id"),
            required = required,
            title = title,
            img = img,
            video = video,
            data_ = data_,
            unknownFields = unknownFields
        )
    }

    /**
     * id and required are kept as they are, each nested message that is present is redacted by its
     * own adapter, and unknown bytes are dropped entirely.
     */
    override fun redact(value: Asset): Asset = value.copy(
        title = value.title?.let { Title.ADAPTER.redact(it) },
        img = value.img?.let { Image.ADAPTER.redact(it) },
        video = value.video?.let { Video.ADAPTER.redact(it) },
        data_ = value.data_?.let { Data.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )
}
