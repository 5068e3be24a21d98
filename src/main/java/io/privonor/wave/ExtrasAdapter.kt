/*
 * Wire adapter for the user_statistics.service.v1 Extras message. Its single field, daily_open at
 * tag 1, is a nested DailyOpenEvent that is read, written, sized and redacted by that type's own
 * ADAPTER. Unrecognized tags survive a decode and are written back on encode.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import io.privonor.wave.api.user_statistics.service.v1.DailyOpenEvent
import io.privonor.wave.api.user_statistics.service.v1.Extras

import kotlin.reflect.KClass

import okio.ByteString

class ExtrasAdapter(fieldEncoding: FieldEncoding, kClass: KClass<*>, syntax: Syntax) : ProtoAdapter<Extras>(fieldEncoding, kClass, "type.googleapis.com/user_statistics.service.v1.Extras", syntax, null, "user_statistics/service/v1/service.proto") {

    override fun decode(reader: ProtoReader): Extras {
        val beginMessage = reader.beginMessage()
        var dailyOpen: DailyOpenEvent? = null
        while (true) {
            val nextTag = reader.nextTag()
            // A value of -1 means the message has ended.
            if (nextTag == -1) break
            when (nextTag) {
                // If tag 1 appears more than once, the last value read replaces the earlier ones.
                1 -> dailyOpen = DailyOpenEvent.ADAPTER.decode(reader)
                else ->
                    reader.readUnknownField(nextTag)
            }
        }
        return reader.endMessageAndGetUnknownFields(beginMessage).let { unknownFields ->
            Extras(
                daily_open = dailyOpen,
                unknownFields = unknownFields,
            )
        }
    }

    override fun encode(writer: ProtoWriter, value: Extras) {
        // A null daily_open writes nothing, which leaves only the unknown fields.
        DailyOpenEvent.ADAPTER.encodeWithTag(writer, 1, value.daily_open)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Must match encode byte for byte: the unknown field bytes plus the tagged, length-prefixed
     * nested message when it is present.
     */
    override fun encodedSize(value: Extras): Int {
        var size = value.unknownFields.size
        size += DailyOpenEvent.ADAPTER.encodedSizeWithTag(1, value.daily_open)
        return size
    }

    /**
     * Redacts recursively, so DailyOpenEvent's own redaction applies inside, and drops the unknown
     * fields at this level.
     */
    override fun redact(value: Extras): Extras {
        val dailyOpen = value.daily_open
        return value.copy(
            daily_open = dailyOpen?.let { DailyOpenEvent.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY,
        )
    }

    /**
     * The reverse writer builds from the end, so unknown fields are written first so that they
     * land after tag 1.
     */
    override fun encode(writer: ReverseProtoWriter, value: Extras) {
        writer.writeBytes(value.unknownFields)
        DailyOpenEvent.ADAPTER.encodeWithTag(writer, 1, value.daily_open)
    }
}
