/*
 * Wire ProtoAdapter for the UA message, with five string fields at tags 1 to 5 and a Timestamp at
 * tag 6, plus unknown fields that it keeps. encodedSize, both encode methods and decode share one
 * tag-to-field mapping, so a change to one must be made in all of them. The forward writer emits
 * the fields in tag order with the unknown bytes last. The reverse writer emits them in exactly
 * the opposite order, so both produce the same byte layout.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.ua.v1.UA
import kotlin.reflect.KClass
import okio.ByteString

class UAProtoAdapter(encoding: FieldEncoding, type: KClass<*>, syntax: Syntax) :
    ProtoAdapter<UA>(
        encoding,
        type,
        "type.googleapis.com/shared.ua.v1.UA",
        syntax,
        null,
        "shared/ua/v1/ua.proto"
    ) {
    override fun encodedSize(value: UA): Int {
        // Starts from the byte count of the unknown fields, because encode appends those bytes
        // verbatim.
        var size = value.unknownFields.size
        // Null fields add 0 here and encodeWithTag writes nothing for them, so absent fields cost
        // no bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.network)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ua_sub_publisher_clear_text)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ua_sub_publisher_encrypted)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sub_id)
        size += Timestamp.ADAPTER.encodedSizeWithTag(6, value.installed_at)
        return size
    }

    override fun encode(writer: ProtoWriter, value: UA) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.network)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ua_sub_publisher_clear_text)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ua_sub_publisher_encrypted)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sub_id)
        Timestamp.ADAPTER.encodeWithTag(writer, 6, value.installed_at)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(
        writer: ReverseProtoWriter,
        value: UA
    ) {
        // Written first because the reverse writer prepends, which leaves the unknown bytes at the
        // end of the message.
        writer.writeBytes(value.unknownFields)
        Timestamp.ADAPTER.encodeWithTag(writer, 6, value.installed_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sub_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ua_sub_publisher_encrypted)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ua_sub_publisher_clear_text)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.network)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel)
    }

    override fun decode(reader: ProtoReader): UA {
        var channel: String? = null
        var network: String? = null
        var ua_sub_publisher_clear_text: String? = null
        var ua_sub_publisher_encrypted: String? = null
        var sub_id: String? = null
        var installed_at: Timestamp? = null
        // forEachTag returns the bytes of the fields kept by readUnknownField, so tags this
        // adapter does not know survive a decode and encode round trip.
        val unknownFields =
            reader.forEachTag { tag ->
                when (tag) {
                    1 -> channel = ProtoAdapter.STRING.decode(reader)
                    2 -> network = ProtoAdapter.STRING.decode(reader)
                    3 -> ua_sub_publisher_clear_text = ProtoAdapter.STRING.decode(reader)
                    4 -> ua_sub_publisher_encrypted = ProtoAdapter.STRING.decode(reader)
                    5 -> sub_id = ProtoAdapter.STRING.decode(reader)
                    6 -> installed_at = Timestamp.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
        // Tags that are missing leave their fields null; when a tag repeats, the last value read
        // is kept.
        return UA(
            channel = channel,
            network = network,
            ua_sub_publisher_clear_text = ua_sub_publisher_clear_text,
            ua_sub_publisher_encrypted = ua_sub_publisher_encrypted,
            sub_id = sub_id,
            installed_at = installed_at,
            unknownFields = unknownFields
        )
    }

    override fun redact(value: UA): UA {
        // The string fields pass through unredacted; only the timestamp is redacted and the
        // unknown bytes are dropped.
        return value.copy(
            installed_at = value.installed_at?.let { Timestamp.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }
}
