/*
 * Defines the protobuf message for a point in time: a required millisecond count plus an optional
 * integer offset, with any unrecognised wire fields kept in unknownFields. Serialisation goes
 * through a custom TimestampAdapter held in the companion, and the Parcelable creator is derived
 * from that same adapter. Equality, hashing and copy all take the same three values into account.
 */
package io.privonor.wave.api.shared.timestamp.v1

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import io.privonor.wave.TimestampAdapter

import kotlin.DeprecationLevel

import okio.ByteString

class Timestamp(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    val milliseconds: Long,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
    )
    val offset: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Timestamp, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Kotlin callers cannot see this method, and calling it from Java always throws, so new values
     * come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two instances are equal only when milliseconds, offset and the preserved unknown bytes all
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Timestamp) return false
        if (unknownFields != other.unknownFields) return false
        if (milliseconds != other.milliseconds) return false
        if (offset != other.offset) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field. A computed value of 0 is never treated
     * as cached, so it is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + milliseconds.hashCode()
            result = result * 37 + (offset?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """milliseconds=$milliseconds"""
        // A null offset is left out entirely, so Timestamp(5) prints as Timestamp{milliseconds=5}.
        if (offset != null) {
            result += """offset=$offset"""
        }
        return result.joinToString(prefix = "Timestamp{", separator = ", ", postfix = "}")
    }

    fun copy(
        milliseconds: Long = this.milliseconds,
        offset: Int? = this.offset,
        unknownFields: ByteString = this.unknownFields,
    ): Timestamp = Timestamp(milliseconds, offset, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Timestamp> = TimestampAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Timestamp::class,
            Syntax.PROTO_2
        )

        private const val serialVersionUID: Long = 0L

        // Parcels carry the message in its adapter-encoded form, so the parcel format depends on
        // TimestampAdapter.
        @JvmField
        public val CREATOR: Parcelable.Creator<Timestamp> = AndroidMessage.newCreator(ADAPTER)
    }
}
