/*
 * Defines an immutable proto2 message with six optional fields, each null when its tag is absent.
 * Encoding, decoding and parceling all go through the companion ADAPTER. The superclass
 * constructor receives that adapter together with the unknown-field bytes, so tags this class does
 * not declare survive a round trip. equals, hashCode and toString read the same six fields plus
 * unknownFields. Because builders are disabled, copy is how a changed instance is derived.
 */
package io.privonor.wave.api.shared.ua.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.StringFieldAppender
import io.privonor.wave.UAProtoAdapter
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import okio.ByteString

/**
 * Each WireField tag must match the tag numbers the adapter reads and writes, and schemaIndex
 * records the field's position in declaration order.
 */
public class UA(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    public val channel: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    public val network: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    public val ua_sub_publisher_clear_text: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3
    )
    public val ua_sub_publisher_encrypted: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4
    )
    public val sub_id: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
        schemaIndex = 5
    )
    public val installed_at: Timestamp? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UA, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, so no builder is ever produced; the HIDDEN level removes it from Kotlin
     * callers, while Java callers can still reach it and get the AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Equality also requires identical unknownFields, so a decoded message carrying an extra
     * unknown tag differs from one built with the same six fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UA) return false
        if (unknownFields != other.unknownFields) return false
        if (channel != other.channel) return false
        if (network != other.network) return false
        if (ua_sub_publisher_clear_text != other.ua_sub_publisher_clear_text) return false
        if (ua_sub_publisher_encrypted != other.ua_sub_publisher_encrypted) return false
        if (sub_id != other.sub_id) return false
        if (installed_at != other.installed_at) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the hash cached in the inherited hashCode field, where 0 means not yet computed;
        // a message whose hash works out to exactly 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Multiplying by 37 before each addition makes field order matter, so swapping the
            // channel and network values changes the hash; null fields add 0.
            result = result * 37 + (channel?.hashCode() ?: 0)
            result = result * 37 + (network?.hashCode() ?: 0)
            result = result * 37 + (ua_sub_publisher_clear_text?.hashCode() ?: 0)
            result = result * 37 + (ua_sub_publisher_encrypted?.hashCode() ?: 0)
            result = result * 37 + (sub_id?.hashCode() ?: 0)
            result = result * 37 + (installed_at?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, in tag order, so an all-null message prints as UA{};
        // installed_at is rendered through its own toString.
        val result = ArrayList<String>()
        if (channel != null) StringFieldAppender.append(channel, StringBuilder("channel="), result)
        if (network != null) StringFieldAppender.append(network, StringBuilder("network="), result)
        if (ua_sub_publisher_clear_text != null)
            StringFieldAppender.append(
                ua_sub_publisher_clear_text,
                StringBuilder("ua_sub_publisher_clear_text="),
                result
            )
        if (ua_sub_publisher_encrypted != null)
            StringFieldAppender.append(
                ua_sub_publisher_encrypted,
                StringBuilder("ua_sub_publisher_encrypted="),
                result
            )
        if (sub_id != null) StringFieldAppender.append(sub_id, StringBuilder("sub_id="), result)
        if (installed_at != null) result += """installed_at=$installed_at"""
        return result.joinToString(prefix = "UA{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(sub_id = null) clears only sub_id and
     * keeps the rest, unknownFields included.
     */
    public fun copy(
        channel: String? = this.channel,
        network: String? = this.network,
        ua_sub_publisher_clear_text: String? = this.ua_sub_publisher_clear_text,
        ua_sub_publisher_encrypted: String? = this.ua_sub_publisher_encrypted,
        sub_id: String? = this.sub_id,
        installed_at: Timestamp? = this.installed_at,
        unknownFields: ByteString = this.unknownFields
    ): UA = UA(channel, network, ua_sub_publisher_clear_text, ua_sub_publisher_encrypted,
        sub_id, installed_at, unknownFields)

    public companion object {
        // ADAPTER must precede CREATOR, because companion properties initialize in declaration
        // order and CREATOR is built from it; JvmField exposes both as static fields, which
        // Android needs to find CREATOR.
        @JvmField
        public val ADAPTER: ProtoAdapter<UA> = UAProtoAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            UA::class,
            Syntax.PROTO_2
        )

        @JvmField
        public val CREATOR: Parcelable.Creator<UA> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
