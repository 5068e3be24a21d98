/*
 * Wire adapter that reads and writes the ssp.service.v1 Banner message, which has an optional
 * int32 w at tag 1 and h at tag 2. Unrecognized tags are kept as unknown fields and written back
 * unchanged.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import io.privonor.wave.api.ssp.service.v1.Banner

import kotlin.reflect.KClass

import okio.ByteString

class BannerAdapter2(fieldEncoding: FieldEncoding, kClass: KClass<*>, syntax: Syntax) : ProtoAdapter<Banner>(fieldEncoding, kClass, "type.googleapis.com/ssp.service.v1.Banner", syntax, null, "ssp/service/v1/bidding.proto") {

    override fun decode(reader: ProtoReader): Banner {
        val beginMessage = reader.beginMessage()
        var w: Int? = null
        var h: Int? = null
        while (true) {
            val nextTag = reader.nextTag()
            // nextTag returns -1 once this message ends.
            if (nextTag == -1) break
            // Other tags are buffered rather than dropped, then attached to the result below.
            when (nextTag) {
                1 -> w = ProtoAdapter.INT32.decode(reader)
                2 -> h = ProtoAdapter.INT32.decode(reader)
                else ->
                    reader.readUnknownField(nextTag)
            }
        }
        return reader.endMessageAndGetUnknownFields(beginMessage).let { unknownFields ->
            Banner(
                w = w,
                h = h,
                unknownFields = unknownFields,
            )
        }
    }

    override fun encode(writer: ProtoWriter, value: Banner) {
        // encodeWithTag skips a null w or h, so an absent field adds no bytes.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.w)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.h)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Must total exactly what encode writes; e.g. w=300, h=250 gives 3+3 bytes (one key byte plus
     * a two-byte varint each) plus the unknown field bytes.
     */
    override fun encodedSize(value: Banner): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.w)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.h)
        return size
    }

    /**
     * Clears only the unknown fields; w and h stay.
     */
    override fun redact(value: Banner): Banner = value.copy(
        unknownFields = ByteString.EMPTY,
    )

    /**
     * ReverseProtoWriter fills its buffer back to front, so this reversed order yields the same
     * bytes as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: Banner) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.h)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.w)
    }
}
