/*
 * Converts PrivonorExt.UIParameters, which holds a string icon_url and a boolean
 * playable_end_card, to and from protobuf bytes. Both fields are optional: decode leaves an absent
 * one null and the encoders skip a null one. A decoded message therefore re-encodes to the fields
 * it carried plus any unknown bytes it kept.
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

class UIParametersAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<PrivonorExt.UIParameters>,
    syntax: Syntax
) : ProtoAdapter<PrivonorExt.UIParameters>(
    fieldEncoding,
    type,
    "type.googleapis.com/third_party.iab.openrtb.v2.PrivonorExt.UIParameters",
    syntax,
    null,
    "third_party/iab/openrtb/v2/ext.proto"
) {

    override fun decode(reader: ProtoReader): PrivonorExt.UIParameters {
        var iconUrl: String? = null
        var playableEndCard: Boolean? = null

        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> iconUrl = ProtoAdapter.STRING.decode(reader)
                // BOOL reads a varint, and a repeated tag 2 keeps the last value.
                2 -> playableEndCard = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return PrivonorExt.UIParameters(
            icon_url = iconUrl,
            playable_end_card = playableEndCard,
            unknownFields = unknownFields
        )
    }

    override fun encode(writer: ProtoWriter, value: PrivonorExt.UIParameters) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_url)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.playable_end_card)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * A false playable_end_card is still non-null and costs 2 bytes (1 key and 1 varint), while
     * null costs 0. An icon_url of 10 ASCII characters costs 12.
     */
    override fun encodedSize(value: PrivonorExt.UIParameters): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon_url)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.playable_end_card)
        return size
    }

    /**
     * Only the unknown bytes are cleared; both named fields are kept.
     */
    override fun redact(value: PrivonorExt.UIParameters): PrivonorExt.UIParameters = value.copy(
        unknownFields = ByteString.EMPTY
    )

    /**
     * Unknown bytes go first and tag 2 before tag 1, because the reverse writer prepends; this
     * gives the same byte order as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: PrivonorExt.UIParameters) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.playable_end_card)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_url)
    }

}
