/*
 * Converts NativeRequest.Asset.Data messages to and from protobuf bytes through the Wire runtime.
 * Field 1 holds a DataAssetType enum and field 2 an int32. encodedSize, the forward encode and the
 * reverse encode must all cover the same two tags. decode gathers fields by tag, keeps
 * unrecognized tags as unknown fields, and fails when no usable type was read.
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

public class AssetDataAdapter(fieldEncoding: FieldEncoding, type: KClass<NativeRequest.Asset.Data>,
    syntax: Syntax) : ProtoAdapter<NativeRequest.Asset.Data>(
        fieldEncoding,
        type,
        "type.googleapis.com/third_party.iab.openrtb.v2.NativeRequest.Asset.Data",
        syntax,
        null,
        "third_party/iab/openrtb/v2/core.proto"
    ) {
    public override fun encodedSize(`value`: NativeRequest.Asset.Data): Int =
        value.unknownFields.size + DataAssetType.ADAPTER.encodedSizeWithTag(1, value.type) +
                ProtoAdapter.INT32.encodedSizeWithTag(2, value.len)

    /**
     * Known fields are written in tag order, and the preserved unknown-field bytes are appended
     * after them.
     */
    public override fun encode(writer: ProtoWriter, `value`: NativeRequest.Asset.Data): Unit {
        DataAssetType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.len)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * ReverseProtoWriter fills its output from the end backwards, so the calls run in the opposite
     * order to the forward encode, and the finished bytes come out the same.
     */
    public override fun encode(writer: ReverseProtoWriter, `value`: NativeRequest.Asset.Data):
            Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.len)
        DataAssetType.ADAPTER.encodeWithTag(writer, 1, value.type)
    }

    public override fun decode(reader: ProtoReader): NativeRequest.Asset.Data {
        var type: DataAssetType? = null
        var len: kotlin.Int? = null
        val unknownFields = reader.forEachTag(fun(tag: kotlin.Int) {
            when (tag) {
                // An enum number with no DataAssetType constant does not fail the decode. It is
                // stored as a varint unknown field under tag 1, so it survives a re-encode, while
                // type stays null.
                1 -> try {
                    type = DataAssetType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                2 -> len = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        })
        // type is required. If tag 1 was absent, or held only an unrecognized number,
        // missingRequiredFields throws here. len may stay null.
        return NativeRequest.Asset.Data(
            type = type ?: throw missingRequiredFields(type, "type"),
            len = len,
            unknownFields = unknownFields
        )
    }

    /**
     * Redaction clears only the unknown-field bytes and keeps type and len as they are.
     */
    public override fun redact(`value`: NativeRequest.Asset.Data): NativeRequest.Asset.Data =
        value.copy(
        unknownFields = ByteString.EMPTY
    )
}
