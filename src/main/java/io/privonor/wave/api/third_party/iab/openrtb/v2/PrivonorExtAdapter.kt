/*
 * Converts PrivonorExt messages to and from the protobuf binary format. Decoding gathers tags 1 to
 * 6 into locals, then builds the message and throws if view_url or click_url is missing. The
 * nested install prompt, campaign metadata and UI parameters messages are handled by their own
 * ADAPTERs, both when coding and when redacting. Tags it does not recognise are kept as unknown
 * fields and written back after the known fields.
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
 * Wire adapter that reads and writes [PrivonorExt] messages.
 *
 * Unknown fields are kept and written back into any ProtoWriter and ReverseProtoWriter.
 */
class PrivonorExtAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax
) : ProtoAdapter<PrivonorExt>(
    fieldEncoding = encoding,
    type = type,
    typeUrl = "type.googleapis.com/third_party.iab.openrtb.v2.PrivonorExt",
    syntax = syntax,
    identity = null,
    sourceFile = "third_party/iab/openrtb/v2/ext.proto"
) {
    /**
     * Decodes the content of this message and returns that message.
     *
     * The returned message includes unknown fields.
     *
     * This method will throw an exception in the case a required field is missing.
     */
    override fun decode(reader: ProtoReader): PrivonorExt {
        // The token pairs with endMessageAndGetUnknownFields, which must be called once the loop
        // ends.
        val token = reader.beginMessage()
        // All locals start as null so that required and optional absence can be told apart. A
        // repeated tag overwrites the earlier value.
        var viewUrl: String? = null
        var clickUrl: String? = null
        var installPrompt: PrivonorExt.InstallPrompt? = null
        var campaignMetadata: PrivonorExt.CampaignMetadata? = null
        var directClickUrl: Boolean? = null
        var uiParams: PrivonorExt.UIParameters? = null

        loop@ while (true) {
            when (val tag = reader.nextTag()) {
                1 -> viewUrl = ProtoAdapter.STRING.decode(reader)
                2 -> clickUrl = ProtoAdapter.STRING.decode(reader)
                3 -> installPrompt = PrivonorExt.InstallPrompt.ADAPTER.decode(reader)
                4 -> campaignMetadata = PrivonorExt.CampaignMetadata.ADAPTER.decode(reader)
                // An absent flag stays null, which is distinct from an explicit false.
                5 -> directClickUrl = ProtoAdapter.BOOL.decode(reader)
                6 -> uiParams = PrivonorExt.UIParameters.ADAPTER.decode(reader)
                -1 -> break@loop
                else -> reader.readUnknownField(tag)
            }
        }

        // This closes the message and collects the bytes of every tag not handled above.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        // view_url is checked before click_url. If both are missing, the exception names only
        // view_url, because the first throw stops evaluation.
        return PrivonorExt(
            viewUrl ?: throw missingRequiredFields(viewUrl, "view_url"),
            clickUrl ?: throw missingRequiredFields(clickUrl, "click_url"),
            installPrompt,
            campaignMetadata,
            directClickUrl,
            uiParams,
            unknownFields = unknownFields
        )
    }

    /**
     * Write the content of this message into `writer` in proto binary format.
     */
    override fun encode(writer: ProtoWriter, value: PrivonorExt) {
        // encodeWithTag writes nothing for a null value. Non-null values are written as tag plus
        // payload.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.view_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.click_url)
        PrivonorExt.InstallPrompt.ADAPTER.encodeWithTag(writer, 3, value.install_prompt)
        PrivonorExt.CampaignMetadata.ADAPTER.encodeWithTag(writer, 4, value.campaign_metadata)
        // A null direct_click_url produces no bytes, so the flag is still absent after a
        // decode/encode round trip.
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.direct_click_url)
        PrivonorExt.UIParameters.ADAPTER.encodeWithTag(writer, 6, value.ui_params)
        // The unknown bytes follow the known fields unchanged.
        writer.writeBytes(value.unknownFields)
    }

    /**
     * This must equal what encode writes. For example, view_url "abc" adds 5 bytes: one tag byte,
     * one length byte and three characters. The unknown bytes add their raw length.
     */
    override fun encodedSize(value: PrivonorExt): Int {
        var size = value.unknownFields.size

        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.view_url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.click_url)
        size += PrivonorExt.InstallPrompt.ADAPTER.encodedSizeWithTag(3, value.install_prompt)
        size += PrivonorExt.CampaignMetadata.ADAPTER.encodedSizeWithTag(4, value.campaign_metadata)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.direct_click_url)
        size += PrivonorExt.UIParameters.ADAPTER.encodedSizeWithTag(6, value.ui_params)

        return size
    }

    /**
     * Returns a copy of this message with the nested messages redacted and unknown fields dropped.
     */
    override fun redact(value: PrivonorExt): PrivonorExt {
        // The two URLs and direct_click_url are kept as they are. Only the nested messages are
        // redacted, and null nested fields stay null.
        return value.copy(
            install_prompt = value.install_prompt?.run { PrivonorExt.InstallPrompt.ADAPTER.redact(this) },
            campaign_metadata = value.campaign_metadata?.run { PrivonorExt.CampaignMetadata.ADAPTER.redact(this) },
            ui_params = value.ui_params?.run { PrivonorExt.UIParameters.ADAPTER.redact(this) },
            unknownFields = ByteString.EMPTY
        )
    }

    /**
     * Write the content of [value] into [writer] in reverse proto binary format.
     */
    override fun encode(writer: ReverseProtoWriter, value: PrivonorExt) {
        // The reverse writer emits the last write first, so writing the unknown bytes first and
        // the fields from tag 6 down to tag 1 gives tags 1 to 6 followed by the unknown bytes.
        writer.writeBytes(value.unknownFields)
        PrivonorExt.UIParameters.ADAPTER.encodeWithTag(writer, 6, value.ui_params)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.direct_click_url)
        PrivonorExt.CampaignMetadata.ADAPTER.encodeWithTag(writer, 4, value.campaign_metadata)
        PrivonorExt.InstallPrompt.ADAPTER.encodeWithTag(writer, 3, value.install_prompt)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.click_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.view_url)
    }
}
