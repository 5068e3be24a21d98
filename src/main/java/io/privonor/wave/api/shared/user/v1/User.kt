/*
 * Defines an immutable proto2 user message with four optional fields, one of which holds the
 * nested Ext message declared inside it. Each class passes its own companion ADAPTER and its
 * preserved unknown-field bytes to AndroidMessage, which routes serialization and parceling
 * through that adapter. User's adapter hands tag 4 to Ext's adapter, so nesting carries through
 * encoding, decoding and redaction. equals, hashCode and toString cover the declared fields plus
 * unknownFields, and copy replaces the disabled builders.
 */
package io.privonor.wave.api.shared.user.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.IntegerListAppender
import io.privonor.wave.StringFieldAppender
import okio.ByteString

/**
 * A null field means its tag was absent. In the ext annotation, the escaped dollar sign yields
 * User$Ext, the JVM binary name of the nested class, so the reference resolves to Ext's companion
 * ADAPTER.
 */
public class User(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    public val id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1
    )
    public val yob: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    public val gender: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "io.privonor.wave.api.shared.user.v1.User${'$'}Ext#ADAPTER",
        schemaIndex = 3
    )
    public val ext: Ext? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<User, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws; it is hidden from Kotlin, and Java callers who reach it only get the
     * AssertionError.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Compares ext through Ext.equals, so unknown bytes inside the nested message also affect
     * equality.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is User) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (yob != other.yob) return false
        if (gender != other.gender) return false
        if (ext != other.ext) return false
        return true
    }

    public override fun hashCode(): Int {
        // Same lazy cache as above: a computed hash of exactly 0 is never retained and is
        // recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (yob?.hashCode() ?: 0)
            result = result * 37 + (gender?.hashCode() ?: 0)
            result = result * 37 + (ext?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields; with id and yob set and the rest null it yields two entries, id
     * then yob, and ext is printed through Ext.toString.
     */
    public override fun toString(): String {
        val result = ArrayList<String>()
        if (id != null) StringFieldAppender.append(id, StringBuilder("id="), result)
        if (yob != null) IntegerListAppender.appendInteger(StringBuilder("yob="), yob, result)
        if (gender != null) StringFieldAppender.append(gender, StringBuilder("gender="), result)
        if (ext != null) result += """ext=$ext"""
        return result.joinToString(prefix = "User{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, and unknownFields carries over unless replaced.
     */
    public fun copy(
        id: String? = this.id,
        yob: Int? = this.yob,
        gender: String? = this.gender,
        ext: Ext? = this.ext,
        unknownFields: ByteString = this.unknownFields
    ): User = User(id, yob, gender, ext, unknownFields)

    /**
     * consent is declared UINT32 on the wire but held as a signed Int, so a wire value of
     * 4294967295 reads back as -1, and anything above 2147483647 appears negative.
     */
    public class Ext(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            schemaIndex = 0
        )
        public val consent: Int? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1
        )
        public val external_user_id: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Ext, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        public override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
        )

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Ext) return false
            if (unknownFields != other.unknownFields) return false
            if (consent != other.consent) return false
            if (external_user_id != other.external_user_id) return false
            return true
        }

        // Folds unknownFields, consent and external_user_id with multiplier 37, caching the result
        // unless it is 0.
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (consent?.hashCode() ?: 0)
                result = result * 37 + (external_user_id?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = ArrayList<String>()
            if (consent != null) IntegerListAppender.appendInteger(StringBuilder("consent="), consent, result)
            if (external_user_id != null)
                StringFieldAppender.append(external_user_id, StringBuilder("external_user_id="), result)
            return result.joinToString(prefix = "Ext{", separator = ", ", postfix = "}")
        }

        public fun copy(
            consent: Int? = this.consent,
            external_user_id: String? = this.external_user_id,
            unknownFields: ByteString = this.unknownFields
        ): Ext = Ext(consent, external_user_id, unknownFields)

        public companion object {
            // The constructor still defaults consent to null rather than to this constant, so an
            // absent consent stays null unless a caller substitutes this value.
            public const val DEFAULT_CONSENT: Int = 0

            // Declared before CREATOR, which is built from it during companion initialization.
            @JvmField
            public val ADAPTER: ProtoAdapter<Ext> = UserExtAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                Ext::class,
                Syntax.PROTO_2
            )

            @JvmField
            public val CREATOR: Parcelable.Creator<Ext> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L
        }
    }

    public companion object {
        /**
         * CREATOR below parcels a User by way of this adapter, which also encodes nested Ext
         * values through Ext.ADAPTER.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<User> = UserAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            User::class,
            Syntax.PROTO_2
        )

        @JvmField
        public val CREATOR: Parcelable.Creator<User> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
