/*
 * SKAdInfo is an immutable Wire protobuf message with six optional proto2 fields, tagged 1 to 6:
 * five strings and one SKAdNetworkFidelityType enum. Encoding and decoding go through the
 * companion ADAPTER, a SKAdInfoAdapter, which the constructor passes to the AndroidMessage base
 * along with any unknownFields. CREATOR reuses the same adapter for Android parceling. equals,
 * hashCode and toString all cover the same six fields, and changes are made with copy rather than
 * a builder.
 */
package io.privonor.wave.api.shared.external_events.skad_info.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.SKAdInfoAdapter
import io.privonor.wave.StringFieldAppender
import io.privonor.wave.api.shared.skan.v1.SKAdNetworkFidelityType
import okio.ByteString

@Suppress("ACTUAL_ANNOTATIONS_NOT_MATCH_EXPECT")
class SKAdInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val skadnetwork_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val source_identifier: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "io.privonor.wave.api.shared.skan.v1.SKAdNetworkFidelityType#ADAPTER",
        schemaIndex = 2,
    )
    val fidelity_type: SKAdNetworkFidelityType? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    val skadnetwork_version: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
    )
    val custom_product_page_id: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5,
    )
    val source_app_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SKAdInfo, Nothing>(
    ADAPTER,
    unknownFields,
) {
    @Suppress("NEWER_VERSION_IN_SINCE_KOTLIN")
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Shouldn't be used in Kotlin",
    )
    /**
     * Hidden from Kotlin callers and always throws AssertionError, so copy is the only way to
     * derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Checks identity, then type, then unknownFields, then each declared field in tag order,
     * returning false at the first difference. Two messages that differ only in preserved unknown
     * bytes are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SKAdInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (skadnetwork_id != other.skadnetwork_id) return false
        if (source_identifier != other.source_identifier) return false
        if (fidelity_type != other.fidelity_type) return false
        if (skadnetwork_version != other.skadnetwork_version) return false
        if (custom_product_page_id != other.custom_product_page_id) return false
        if (source_app_id != other.source_app_id) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not yet computed, so a hash that
     * itself comes out as 0 is recomputed on every call. Each field folds in as result * 37 plus
     * its hash, and a null adds 0. With every field null, the result is the unknownFields hash
     * times 37 to the sixth power, wrapped by Int overflow.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (skadnetwork_id?.hashCode() ?: 0)
            result = result * 37 + (source_identifier?.hashCode() ?: 0)
            result = result * 37 + (fidelity_type?.hashCode() ?: 0)
            result = result * 37 + (skadnetwork_version?.hashCode() ?: 0)
            result = result * 37 + (custom_product_page_id?.hashCode() ?: 0)
            result = result * 37 + (source_app_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, in tag order, so a message with nothing set prints
     * SKAdInfo{}. String fields are handed to StringFieldAppender with their label prefix and the
     * shared result list, while the enum prints through its own toString.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (skadnetwork_id != null) StringFieldAppender.appendTo(skadnetwork_id, StringBuilder("skadnetwork_id="), result)
        if (source_identifier != null) StringFieldAppender.appendTo(
            source_identifier, StringBuilder("source_identifier="), result)
        if (fidelity_type != null) result += """fidelity_type=$fidelity_type"""
        if (skadnetwork_version != null) StringFieldAppender.appendTo(
            skadnetwork_version, StringBuilder("skadnetwork_version="), result)
        if (custom_product_page_id != null) StringFieldAppender.appendTo(
            custom_product_page_id, StringBuilder("custom_product_page_id="), result)
        if (source_app_id != null) StringFieldAppender.appendTo(source_app_id, StringBuilder("source_app_id="), result)
        return result.joinToString(
            prefix = "SKAdInfo{",
            separator = ", ",
            postfix = "}",
        )
    }

    /**
     * Every parameter defaults to this instance's value, so copy(source_app_id = null) returns a
     * message identical except that this field is cleared. unknownFields carries over unless it is
     * replaced.
     */
    fun copy(
        skadnetwork_id: String? = this.skadnetwork_id,
        source_identifier: String? = this.source_identifier,
        fidelity_type: SKAdNetworkFidelityType? = this.fidelity_type,
        skadnetwork_version: String? = this.skadnetwork_version,
        custom_product_page_id: String? = this.custom_product_page_id,
        source_app_id: String? = this.source_app_id,
        unknownFields: ByteString = this.unknownFields,
    ): SKAdInfo = SKAdInfo(skadnetwork_id, source_identifier, fidelity_type, skadnetwork_version,
        custom_product_page_id, source_app_id, unknownFields)

    companion object {
        // Declared before CREATOR because companion initializers run top to bottom, and swapping
        // them would hand null to newCreator. Uses the length-delimited wire encoding under proto2
        // rules.
        @JvmField
        public val ADAPTER: ProtoAdapter<SKAdInfo> =
            SKAdInfoAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                SKAdInfo::class,
                Syntax.PROTO_2,
            )

        @Suppress("NEWER_VERSION_IN_SINCE_KOTLIN")
        @JvmField
        public val CREATOR: Parcelable.Creator<SKAdInfo> = AndroidMessage.newCreator(ADAPTER)

        // Fixed serialization version for the Serializable message base.
        private const val serialVersionUID: Long = 0L
    }
}
