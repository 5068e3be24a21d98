/*
 * Wire adapter for the OpenRTB ImpVideoExt message, which has two optional uint32 fields: rewarded
 * (tag 1) and storekit (tag 2). Other tags are kept as unknown fields. The forward encoder writes
 * the tags in ascending order and then the unknown bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import io.privonor.wave.api.third_party.iab.openrtb.v2.ImpVideoExt

import kotlin.reflect.KClass

import okio.ByteString

class ImpVideoExtProtoAdapter(fieldEncoding: FieldEncoding, kc: KClass<ImpVideoExt>, syntax: Syntax) : ProtoAdapter<ImpVideoExt>(fieldEncoding, kc, "type.googleapis.com/third_party.iab.openrtb.v2.ImpVideoExt", syntax, null, "third_party/iab/openrtb/v2/ext.proto") {
    override fun encodedSize(value: ImpVideoExt): Int {
        var size = value.unknownFields.size

        // A null field adds no bytes, which matches encode writing nothing for it.
        size += UINT32.encodedSizeWithTag(1, value.rewarded)
        size += UINT32.encodedSizeWithTag(2, value.storekit)
        return size
    }

    override fun encode(writer: ProtoWriter, value: ImpVideoExt) {
        UINT32.encodeWithTag(writer, 1, value.rewarded)
        UINT32.encodeWithTag(writer, 2, value.storekit)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Written back to front (unknown fields, then storekit, then rewarded), so the finished buffer
     * reads rewarded, storekit, unknown.
     */
    override fun encode(writer: ReverseProtoWriter, value: ImpVideoExt) {
        writer.writeBytes(value.unknownFields)
        UINT32.encodeWithTag(writer, 2, value.storekit)
        UINT32.encodeWithTag(writer, 1, value.rewarded)
    }

    override fun decode(reader: ProtoReader): ImpVideoExt {
        // Both stay null when their tag is absent, and a repeated tag keeps the last value read.
        var rewarded: Int? = null
        var storekit: Int? = null
        val unknownFields = reader.forEachTag { tag -> when (tag) {
            1 -> rewarded = UINT32.decode(reader)
            2 -> storekit = UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
        } }
        return ImpVideoExt(
            rewarded = rewarded,
            storekit = storekit,
            unknownFields = unknownFields
        )
    }

    /**
     * Only the unknown fields are cleared; rewarded and storekit keep their values.
     */
    override fun redact(value: ImpVideoExt): ImpVideoExt = value.copy(
        unknownFields = ByteString.EMPTY
    )
}
