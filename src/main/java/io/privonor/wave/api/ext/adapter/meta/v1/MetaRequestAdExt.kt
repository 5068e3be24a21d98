/*
 * Holds a Meta ad request extension as an immutable Wire proto2 message with two required strings,
 * an optional placement id and any unrecognized bytes in unknownFields. The companion ADAPTER is
 * passed to the AndroidMessage base for encoding and decoding, and CREATOR reuses it for
 * Parcelable support; copy is the way to derive changed instances.
 */
package io.privonor.wave.api.ext.adapter.meta.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.MetaRequestAdExtAdapter
import okio.ByteString

class MetaRequestAdExt(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    public val bid_token: String,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1,
    )
    public val app_id: String,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    public val placement_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MetaRequestAdExt, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MetaRequestAdExt) return false
        // unknownFields is compared first, so two messages with identical known fields but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (bid_token != other.bid_token) return false
        if (app_id != other.app_id) return false
        if (placement_id != other.placement_id) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cached field from the base message where 0 means not yet computed, so a
        // result that happens to be 0 is recomputed on each call. Each step folds in one field,
        // e.g. 1*37+2 = 39 when unknownFields hashes to 1 and bid_token to 2.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + bid_token.hashCode()
            result = result * 37 + app_id.hashCode()
            result = result * 37 + (placement_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        add("bid_token=${sanitize(bid_token)}")
        add("app_id=${sanitize(app_id)}")
        // placement_id is left out when null, so the text lists only fields that are set.
        if (placement_id != null) add("placement_id=${sanitize(placement_id)}")
    }.joinToString(prefix = "MetaRequestAdExt{", separator = ", ", postfix = "}")

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and always throws; use copy instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        bid_token: String = this.bid_token,
        app_id: String = this.app_id,
        placement_id: String? = this.placement_id,
        unknownFields: ByteString = this.unknownFields,
    ): MetaRequestAdExt = MetaRequestAdExt(bid_token, app_id, placement_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<MetaRequestAdExt> = MetaRequestAdExtAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            MetaRequestAdExt::class,
            Syntax.PROTO_2
        )

        @JvmField
        public val CREATOR: Parcelable.Creator<MetaRequestAdExt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
