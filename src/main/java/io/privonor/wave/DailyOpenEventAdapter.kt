/*
 * Wire protobuf adapter that turns DailyOpenEvent messages into bytes and back. The message has
 * one field, tag 1, an optional install Timestamp, and Timestamp's own adapter handles that nested
 * message. Decoding reads tags until the reader reports the end and keeps any other tag as unknown
 * bytes. Both encoders write field 1 and those unknown bytes, and encodedSize adds up the same two
 * parts, so the sizes and the written bytes agree. Redaction drops the unknown bytes and redacts
 * the nested timestamp.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.user_statistics.service.v1.DailyOpenEvent
import okio.ByteString
import kotlin.reflect.KClass

class DailyOpenEventAdapter(
    encoding: FieldEncoding,
    kotlinClass: KClass<*>,
    syntax: Syntax,
) : ProtoAdapter<DailyOpenEvent>(
    fieldEncoding = encoding,
    type = kotlinClass,
    typeUrl = "type.googleapis.com/user_statistics.service.v1.DailyOpenEvent",
    syntax = syntax,
    identity = null,
    sourceFile = "user_statistics/service/v1/service.proto"
) {
    override fun decode(reader: ProtoReader): DailyOpenEvent {
        val token = reader.beginMessage()
        var installTimestamp: Timestamp? = null
        while (true) {
            val nextTag = reader.nextTag()
            // nextTag returns -1 once the message is used up, which is the only way out of this
            // loop.
            if (nextTag == -1) break
            when (nextTag) {
                1 -> {
                    // If tag 1 appears more than once, each decode replaces the earlier value, so
                    // the last one wins.
                    installTimestamp = Timestamp.ADAPTER.decode(reader)
                }
                else -> reader.readUnknownField(nextTag)
            }
        }
        // Fields skipped by readUnknownField are collected here and stored on the event, so
        // encoding it again writes them back.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return DailyOpenEvent(installTimestamp, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: DailyOpenEvent) {
        Timestamp.ADAPTER.encodeWithTag(writer, 1, value.install_timestamp)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: DailyOpenEvent): Int {
        var size = value.unknownFields.size
        size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.install_timestamp)
        return size
    }

    override fun redact(value: DailyOpenEvent): DailyOpenEvent {
        val installTimestamp = value.install_timestamp
        return value.copy(
            install_timestamp = installTimestamp?.let { Timestamp.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }

    /**
     * ReverseProtoWriter fills its buffer from back to front. Writing the unknown bytes first
     * therefore puts them after field 1, which gives the same byte order as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: DailyOpenEvent) {
        writer.writeBytes(value.unknownFields)
        Timestamp.ADAPTER.encodeWithTag(writer, 1, value.install_timestamp)
    }
}
