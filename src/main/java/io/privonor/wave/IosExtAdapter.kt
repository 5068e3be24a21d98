/*
 * Encodes and decodes IosExt protobuf messages for Wire, whose only known field is the string idfv
 * at tag 1. Both encoders write that field plus the preserved unknown-field bytes. decode rebuilds
 * the message and keeps unrecognized tags, and redact keeps idfv but drops the unknown fields.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.third_party.iab.openrtb.v2.IosExt
import kotlin.reflect.KClass
import okio.ByteString

/** Wire adapter for [IosExt] messages. */
class IosExtAdapter(fieldEncoding: FieldEncoding, kotlinClass: KClass<*>, syntax: Syntax) :
    ProtoAdapter<IosExt>(fieldEncoding, kotlinClass, "type.googleapis.com/third_party.iab.openrtb.v2.IosExt", syntax, null, "third_party/iab/openrtb/v2/ext.proto") {
    override fun encodedSize(value: IosExt): Int {
        var size = value.unknownFields.size
        // The size is the raw unknown-field bytes plus the tagged, length-delimited idfv field.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.idfv)
        return size
    }

    override fun encode(writer: ProtoWriter, value: IosExt) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idfv)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: IosExt) {
        // The reverse writer emits back to front, so writing the unknown fields first places them
        // after idfv, which matches the forward encoder's output.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idfv)
    }

    override fun decode(reader: ProtoReader): IosExt {
        var idfv: String? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> idfv = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // A message without tag 1 fails with a missing-required-field exception.
        return IosExt(
            idfv = idfv ?: throw missingRequiredFields(idfv, "idfv"),
            unknownFields = unknownFields
        )
    }

    override fun redact(value: IosExt): IosExt = value.copy(
        unknownFields = ByteString.EMPTY
    )
}
