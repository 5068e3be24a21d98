/*
 * Converts a single SKAdNetworkResponse Fidelity entry between its in-memory form and protobuf
 * wire bytes. The entry holds a fidelity enum under tag 1 and three strings under tags 2 to 4.
 * SKAdNetworkResponseAdapter reaches this code through Fidelity.ADAPTER for each repeated tag-9
 * element. Enum numbers that decode cannot map to a constant are preserved as unknown bytes
 * instead of failing the whole message.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkResponse.Fidelity
import okio.ByteString
import kotlin.reflect.KClass

/**
 * All three constructor arguments are forced with !!, so a null argument throws
 * NullPointerException.
 */
class SKAdNetworkResponseFidelityAdapter(fieldEncoding: FieldEncoding?, toJavaClass: KClass<*>?, syntax: Syntax?) :
    ProtoAdapter<Fidelity>(fieldEncoding!!, toJavaClass!!, "type.googleapis.com/third_party.iab.openrtb.v2.SKAdNetworkResponse.Fidelity", syntax!!, null, "third_party/iab/openrtb/v2/ext.proto") {
    override fun encodedSize(value: Fidelity): Int {
        // Fields that are null add nothing. A set fidelity adds a one-byte key plus the varint of
        // its enum number.
        var size = value.unknownFields.size
        size += SKAdNetworkFidelityType.ADAPTER.encodedSizeWithTag(1, value.fidelity)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nonce)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.signature)
        return size
    }

    override fun encode(writer: ProtoWriter, value: Fidelity) {
        SKAdNetworkFidelityType.ADAPTER.encodeWithTag(writer, 1, value.fidelity)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nonce)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.signature)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: Fidelity) {
        // The reverse writer fills from the end backwards, so unknown bytes go first and tags go
        // from 4 down to 1 to match the forward byte order.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.signature)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nonce)
        SKAdNetworkFidelityType.ADAPTER.encodeWithTag(writer, 1, value.fidelity)
    }

    override fun decode(reader: ProtoReader): Fidelity {
        var fidelity: SKAdNetworkFidelityType? = null
        var nonce: String? = null
        var timestamp: String? = null
        var signature: String? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // When the catch runs, fidelity stays null, or keeps a value decoded from an
                // earlier tag 1, while the raw number is placed in unknownFields. A later encode
                // therefore still writes the original tag-1 number.
                1 -> try {
                    fidelity = SKAdNetworkFidelityType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    // Unrecognised enum values are kept as unknown varint fields.
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }

                2 -> nonce = ProtoAdapter.STRING.decode(reader)
                3 -> timestamp = ProtoAdapter.STRING.decode(reader)
                4 -> signature = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Every field is optional and stays null when its tag is absent.
        return Fidelity(
            fidelity = fidelity,
            nonce = nonce,
            timestamp = timestamp,
            signature = signature,
            unknownFields = unknownFields
        )
    }

    /**
     * Redaction keeps the enum and all three strings and clears only the unknown bytes, which also
     * removes any unrecognised fidelity number captured during decode.
     */
    override fun redact(value: Fidelity): Fidelity = value.copy(unknownFields = ByteString.EMPTY)
}
