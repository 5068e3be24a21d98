/*
 * Wire ProtoAdapter for ViewRequest messages, with url as field 1 and tracking as field 2. Any
 * other fields are carried along as raw unknown bytes. The forward and reverse encoders write the
 * same fields in opposite order, and encodedSize must equal what they write. Decoding throws when
 * either field is absent.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.s2s_wrapper.service.v1.ViewRequest
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import kotlin.reflect.KClass
import okio.ByteString

class ViewRequestAdapter(
    encoding: FieldEncoding,
    type: KClass<ViewRequest>,
    syntax: Syntax,
) : ProtoAdapter<ViewRequest>(
    encoding,
    type,
    "type.googleapis.com/s2s_wrapper.service.v1.ViewRequest",
    syntax,
    null,
    "s2s_wrapper/service/v1/service.proto",
) {

    /**
     * The total is url and tracking each sized with their tags, plus the unknown-field bytes,
     * matching what encode writes.
     */
    override fun encodedSize(value: ViewRequest): Int {
        val size = value.unknownFields.size
        val withUrl = ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) + size
        return TrackingParameters.ADAPTER.encodedSizeWithTag(2, value.tracking) + withUrl
    }

    override fun encode(writer: ProtoWriter, value: ViewRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * A reverse writer fills its output back to front, so writing the unknown fields first places
     * them last, giving the same layout as the forward encoder.
     */
    override fun encode(writer: ReverseProtoWriter, value: ViewRequest) {
        // reverse writer: fields are written in reverse order
        writer.writeBytes(value.unknownFields)
        TrackingParameters.ADAPTER.encodeWithTag(writer, 2, value.tracking)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
    }

    override fun decode(reader: ProtoReader): ViewRequest {
        val token = reader.beginMessage()
        var url: String? = null
        var tracking: TrackingParameters? = null
        while (true) {
            val tag = reader.nextTag()
            // nextTag returns -1 at the end of the message; a field that appears twice keeps the
            // last value read.
            if (tag == -1) break
            when (tag) {
                1 -> url = ProtoAdapter.STRING.decode(reader)
                2 -> tracking = TrackingParameters.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Unknown tags read in the loop are gathered here and kept on the message, so they survive
        // a re-encode.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ViewRequest(
            url ?: throw missingRequiredFields(url, "url"),
            tracking ?: throw missingRequiredFields(tracking, "tracking"),
            unknownFields,
        )
    }

    /**
     * Clears unknown fields and redacts the nested tracking message, while url is kept as is.
     */
    override fun redact(value: ViewRequest): ViewRequest =
        value.copy(
            tracking = TrackingParameters.ADAPTER.redact(value.tracking),
            unknownFields = ByteString.EMPTY,
        )
}
