/*
 * Extra is a Wire protobuf message with a single map field, tag 1, from string keys to ExtraValue
 * messages. ExtraValue is a nested message whose five fields form the proto2 oneof "val": an
 * AnyMessage, a string, an int64, an int32 or a float, and its constructor rejects more than one
 * set. Each class has a companion ADAPTER (ExtraAdapter, ExtraValueAdapter) that is passed to its
 * AndroidMessage base and reused by its Parcelable CREATOR. The map field's annotation names
 * ExtraValue's ADAPTER as the value adapter. Both classes change only through copy, since
 * newBuilder always throws.
 */
package io.privonor.wave.api.shared.extra.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import io.privonor.wave.IntegerListAppender
import io.privonor.wave.StringFieldAppender
import okio.ByteString

@Suppress("ACTUAL_ANNOTATIONS_NOT_MATCH_EXPECT")
class Extra(
    extra: Map<String, ExtraValue> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Extra, Nothing>(
    ADAPTER,
    unknownFields,
) {
    /**
     * Keys use the STRING adapter and values use ExtraValue.ADAPTER. The property holds what
     * immutableCopyOf returns for the constructor argument, not the argument itself, so callers
     * should not expect the passed map to stay linked to the message.
     */
    @field:WireField(
        tag = 1,
        adapter = "io.privonor.wave.api.shared.extra.v1.Extra${'$'}ExtraValue#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val extra: Map<String, ExtraValue> = immutableCopyOf("extra", extra)

    @Suppress("NEWER_VERSION_IN_SINCE_KOTLIN")
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Shouldn't be used in Kotlin",
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Map equality ignores insertion order, so two Extras built from the same entries in different
     * orders compare equal, provided their unknownFields match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Extra) return false
        if (unknownFields != other.unknownFields) return false
        if (extra != other.extra) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not yet computed. Map.hashCode sums
     * the entry hashes, so entry order does not change the result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + extra.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty map is omitted, giving Extra{}. Otherwise the map's own toString is used, which
     * prints each value through ExtraValue.toString, for example
     * Extra{extra={k=ExtraValue{shared_extra_v1_int64=5}}}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (extra.isNotEmpty()) result += """extra=$extra"""
        return result.joinToString(
            prefix = "Extra{",
            separator = ", ",
            postfix = "}",
        )
    }

    /**
     * A replacement map goes through the constructor and immutableCopyOf again, just like at first
     * construction.
     */
    fun copy(
        extra: Map<String, ExtraValue> = this.extra,
        unknownFields: ByteString = this.unknownFields,
    ): Extra = Extra(extra, unknownFields)

    /**
     * Four properties carry a declaredName (string, int64, int32, float) that differs from the
     * Kotlin property name, while any has none. All five share oneofName val, so a valid instance
     * has zero or one non-null member.
     */
    class ExtraValue(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.AnyMessage#ADAPTER",
            oneofName = "val",
            schemaIndex = 0,
        )
        val any: AnyMessage? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            declaredName = "string",
            oneofName = "val",
            schemaIndex = 1,
        )
        val shared_extra_v1_string: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            declaredName = "int64",
            oneofName = "val",
            schemaIndex = 2,
        )
        val shared_extra_v1_int64: Long? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            declaredName = "int32",
            oneofName = "val",
            schemaIndex = 3,
        )
        val shared_extra_v1_int32: Int? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            declaredName = "float",
            oneofName = "val",
            schemaIndex = 4,
        )
        val shared_extra_v1_float: Float? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<ExtraValue, Nothing>(
        ADAPTER,
        unknownFields,
    ) {
        // Runs on every construction, copy included. For example,
        // ExtraValue(shared_extra_v1_string = "a", shared_extra_v1_int32 = 1) counts 2 and fails
        // require with IllegalArgumentException, while an instance with all five null passes.
        init {
            // The "val" oneof allows at most one set field
            require(countNonNull(any, shared_extra_v1_string, shared_extra_v1_int64, shared_extra_v1_int32,
                shared_extra_v1_float) <= 1) {
                "At most one of any, shared_extra_v1_string, shared_extra_v1_int64, shared_extra_v1_int32, shared_extra_v1_float may be non-null"
            }
        }

        @Suppress("NEWER_VERSION_IN_SINCE_KOTLIN")
        @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "Shouldn't be used in Kotlin",
        )
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Compares unknownFields and then all five oneof members. Since at most one member is set,
        // the same number stored as int32 in one value and as int64 in another does not compare
        // equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ExtraValue) return false
            if (unknownFields != other.unknownFields) return false
            if (any != other.any) return false
            if (shared_extra_v1_string != other.shared_extra_v1_string) return false
            if (shared_extra_v1_int64 != other.shared_extra_v1_int64) return false
            if (shared_extra_v1_int32 != other.shared_extra_v1_int32) return false
            if (shared_extra_v1_float != other.shared_extra_v1_float) return false
            return true
        }

        // Caches the same way as Extra.hashCode. Unset members add 0, so only the set member and
        // unknownFields shape the result.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (any?.hashCode() ?: 0)
                result = result * 37 + (shared_extra_v1_string?.hashCode() ?: 0)
                result = result * 37 + (shared_extra_v1_int64?.hashCode() ?: 0)
                result = result * 37 + (shared_extra_v1_int32?.hashCode() ?: 0)
                result = result * 37 + (shared_extra_v1_float?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Lists only set members, so a valid value prints at most one entry. The string goes
        // through StringFieldAppender and the int32 through IntegerListAppender.appendInteger,
        // while any, int64 and float use string templates.
        override fun toString(): String {
            val result = ArrayList<String>()
            if (any != null) result += """any=$any"""
            if (shared_extra_v1_string != null) StringFieldAppender.appendTo(
                shared_extra_v1_string, StringBuilder("shared_extra_v1_string="), result)
            if (shared_extra_v1_int64 != null) result += """shared_extra_v1_int64=$shared_extra_v1_int64"""
            if (shared_extra_v1_int32 != null) IntegerListAppender.appendInteger(
                StringBuilder("shared_extra_v1_int32="), shared_extra_v1_int32, result)
            if (shared_extra_v1_float != null) result += """shared_extra_v1_float=$shared_extra_v1_float"""
            return result.joinToString(
                prefix = "ExtraValue{",
                separator = ", ",
                postfix = "}",
            )
        }

        // The result is built by the constructor, so setting a second member without clearing the
        // current one throws. To switch from string to int64, also pass shared_extra_v1_string =
        // null.
        fun copy(
            any: AnyMessage? = this.any,
            shared_extra_v1_string: String? = this.shared_extra_v1_string,
            shared_extra_v1_int64: Long? = this.shared_extra_v1_int64,
            shared_extra_v1_int32: Int? = this.shared_extra_v1_int32,
            shared_extra_v1_float: Float? = this.shared_extra_v1_float,
            unknownFields: ByteString = this.unknownFields,
        ): ExtraValue = ExtraValue(any, shared_extra_v1_string, shared_extra_v1_int64, shared_extra_v1_int32,
            shared_extra_v1_float, unknownFields)

        companion object {
            // Declared before CREATOR so it is already set when newCreator runs.
            @JvmField
            public val ADAPTER: ProtoAdapter<ExtraValue> =
                ExtraValueAdapter(
                    FieldEncoding.LENGTH_DELIMITED,
                    ExtraValue::class,
                    Syntax.PROTO_2,
                )

            @Suppress("NEWER_VERSION_IN_SINCE_KOTLIN")
            @JvmField
            public val CREATOR: Parcelable.Creator<ExtraValue> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * The same ordering rule applies: ADAPTER must be initialized before CREATOR reads it.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Extra> =
            ExtraAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                Extra::class,
                Syntax.PROTO_2,
            )

        @Suppress("NEWER_VERSION_IN_SINCE_KOTLIN")
        @JvmField
        public val CREATOR: Parcelable.Creator<Extra> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
