/*
 * Wire protobuf adapter for ClickResponse: one string field, url, at tag 1, plus unknown fields
 * kept as raw bytes. The size, forward encoding, reverse encoding and decoding must all agree on
 * this layout.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.s2s_wrapper.service.v1.ClickResponse
import kotlin.reflect.KClass
import okio.ByteString

internal class ClickResponseAdapter(
	encoding: FieldEncoding,
	kotlinType: KClass<ClickResponse>,
	syntax: Syntax
) : ProtoAdapter<ClickResponse>(
		encoding,
		kotlinType,
		"type.googleapis.com/s2s_wrapper.service.v1.ClickResponse",
		syntax,
		null,
		"s2s_wrapper/service/v1/service.proto"
	) {
	/**
	 * The size is the tagged url field plus the kept unknown bytes; the leading 0 adds nothing.
	 */
	override fun encodedSize(value: ClickResponse) = 0 +
			ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) +
			value.unknownFields.size

	override fun encode(writer: ProtoWriter, value: ClickResponse) {
		ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
		writer.writeBytes(value.unknownFields)
	}

	override fun encode(writer: ReverseProtoWriter, value: ClickResponse) {
		// The reverse writer fills from the end, so writing unknown fields first puts them after
		// url, the same order the forward encoder uses.
		writer.writeBytes(value.unknownFields)
		ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
	}

	override fun decode(reader: ProtoReader): ClickResponse {
		var url: String? = null
		val unknownFields = reader.forEachTag { tag ->
			when (tag) {
				1 -> url = ProtoAdapter.STRING.decode(reader)
				else -> reader.readUnknownField(tag)
			}
		}
		// If tag 1 is absent, decoding throws a missing-required-field exception; if tag 1
		// repeats, the last value wins.
		return ClickResponse(
			url = url ?: throw missingRequiredFields(url, "url"),
			unknownFields = unknownFields
		)
	}

	/**
	 * Redaction drops only the unknown fields and keeps url.
	 */
	override fun redact(value: ClickResponse): ClickResponse = value.copy(
		unknownFields = ByteString.EMPTY
	)
}
