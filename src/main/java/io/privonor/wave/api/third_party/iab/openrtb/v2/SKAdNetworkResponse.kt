/*
 * Defines an immutable proto2 message and two nested message types, each read and written through
 * the ProtoAdapter held in its companion object. AndroidMessage receives that adapter in every
 * constructor, and it also backs the Parcelable CREATOR, so parcelling goes through the same
 * protobuf encoding. Each field's wire number is set by its tag, while schemaIndex gives its
 * declared position; the two orders differ, so sourceidentifier is tag 11 but schemaIndex 3.
 * Changes are made by building a new instance through copy, since newBuilder always throws. equals
 * and hashCode cover every field plus unknownFields, and the computed hash is cached in the base
 * class.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every property is optional and defaults to null, except fidelities, which defaults to an empty
 * list. fidelities is a plain constructor parameter rather than a val, so that the class body can
 * store its own list in the property below. unknownFields is passed to the base class and counts
 * in equals and hashCode, but toString does not print it.
 */
class SKAdNetworkResponse(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 0)
        val version: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 1)
        val network: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 2)
        val campaign: String? = null,
        @field:WireField(
                tag = 11,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 3)
        val sourceidentifier: String? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 4)
        val itunesitem: String? = null,
        @field:WireField(
                tag = 12,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 5)
        val productpageid: String? = null,
        fidelities: List<SKAdNetworkResponse.Fidelity> = emptyList(),
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 7)
        val nonce: String? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 8)
        val sourceapp: String? = null,
        @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 9)
        val timestamp: String? = null,
        @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 10)
        val signature: String? = null,
        @field:WireField(
                tag = 10,
                adapter =
                        "io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkResponse${'$'}SKAdNetworkOptions#ADAPTER",
                schemaIndex = 11)
        val skadn_opts: SKAdNetworkResponse.SKAdNetworkOptions? = null,
        @field:WireField(
                tag = 13,
                adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.SKOverlayResponseExt#ADAPTER",
                schemaIndex = 12)
        val skoverlay: SKOverlayResponseExt? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SKAdNetworkResponse, Nothing>(ADAPTER, unknownFields) {

    // The fidelities property carries its annotation here, in the class body. The REPEATED label
    // marks it as a list, and schemaIndex 6 places it between productpageid (5) and nonce (7),
    // while its wire tag is 9.
    @field:WireField(
            tag = 9,
            adapter =
                    "io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkResponse${'$'}Fidelity#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 6)
    // The property is assigned through immutableCopyOf, with the field name passed as a label, so
    // it is not a direct reference to the argument. equals, hashCode, toString and copy all read
    // this property, not the constructor parameter.
    val fidelities: List<SKAdNetworkResponse.Fidelity> = immutableCopyOf("fidelities", fidelities)

    companion object {
        // Serial version for Java serialization of the message class.
        private const val serialVersionUID = 0L

        // FieldEncoding.LENGTH_DELIMITED is the protobuf wire type for an embedded message, which
        // is written as a length prefix followed by bytes. Under PROTO_2 syntax an unset field is
        // carried as null rather than filled with a default.
        @JvmField
        val ADAPTER: ProtoAdapter<SKAdNetworkResponse> = SKAdNetworkResponseAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                SKAdNetworkResponse::class,
                Syntax.PROTO_2
        )

        // The Parcelable creator is built from ADAPTER, so a message sent through a Parcel is
        // rebuilt by decoding its protobuf bytes.
        @JvmField
        val CREATOR: Parcelable.Creator<SKAdNetworkResponse> = AndroidMessage.newCreator(ADAPTER)
    }

    // A nested message for one entry of the repeated fidelities field. It has an enum-typed
    // fidelity and three strings, all nullable, and it follows the same adapter, equality and
    // caching pattern as the outer class.
    class Fidelity(
        @field:WireField(
            tag = 1,
            adapter = "io.privonor.wave.api.third_party.iab.openrtb.v2.SKAdNetworkFidelityType#ADAPTER",
            schemaIndex = 0)
        val fidelity: SKAdNetworkFidelityType? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1)
        val nonce: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 2)
        val timestamp: String? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 3)
        val signature: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Fidelity, Nothing>(ADAPTER, unknownFields) {

        /**
         * Returns a new Fidelity in which any argument left out keeps this instance's value,
         * unknownFields included. To clear a field, pass null explicitly.
         */
        fun copy(
            fidelity: SKAdNetworkFidelityType? = this.fidelity,
            nonce: String? = this.nonce,
            timestamp: String? = this.timestamp,
            signature: String? = this.signature,
            unknownFields: ByteString = this.unknownFields
        ): Fidelity =
            Fidelity(fidelity, nonce, timestamp, signature, unknownFields)

        /**
         * Checks identity first, then type, then unknownFields, then each field in declaration
         * order. Two instances with equal fields but different unknown bytes are therefore not
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Fidelity) return false
            if (unknownFields != other.unknownFields) return false
            if (fidelity != other.fidelity) return false
            if (nonce != other.nonce) return false
            if (timestamp != other.timestamp) return false
            if (signature != other.signature) return false
            return true
        }

        /**
         * The base class field hashCode holds 0 until a hash is first computed, so 0 means "not
         * yet cached". A null field adds 0, because a nullable hashCode() call returns 0 for null.
         * With every field null the result is h*37^4 = h*1874161, where h is the hash of
         * unknownFields, and Int overflow wraps silently. If the true hash is 0, it is recomputed
         * on every call, with the same result.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + fidelity.hashCode()
                result = result * 37 + nonce.hashCode()
                result = result * 37 + timestamp.hashCode()
                result = result * 37 + signature.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Lists only the non-null fields. Strings pass through sanitize and the enum is printed as
         * is, so an instance with no fields set prints as "Fidelity{}".
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (fidelity != null) result += """fidelity=$fidelity"""
            if (nonce != null) result += """nonce=${sanitize(nonce)}"""
            if (timestamp != null) result += """timestamp=${sanitize(timestamp)}"""
            if (signature != null) result += """signature=${sanitize(signature)}"""
            return result.joinToString(prefix = "Fidelity{", separator = ", ", postfix = "}")
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        /**
         * Hidden from Kotlin callers and always throws AssertionError, so Fidelity.copy is the way
         * to derive a modified instance.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            private const val serialVersionUID = 0L

            // The constructor never applies this default, so fidelity stays null when it is
            // absent. Callers that need the default must substitute it themselves.
            @JvmField
            val DEFAULT_FIDELITY: SKAdNetworkFidelityType = SKAdNetworkFidelityType.STOREKIT_RENDERED_ADS

            // The adapter Fidelity passes to AndroidMessage. The outer class's fidelities
            // annotation also names it to encode each element.
            @JvmField
            val ADAPTER: ProtoAdapter<Fidelity> = SKAdNetworkResponseFidelityAdapter(
                    FieldEncoding.LENGTH_DELIMITED,
                    Fidelity::class,
                    Syntax.PROTO_2
            )

            // Parcelable creator for a single Fidelity, also built on its adapter.
            @JvmField
            val CREATOR: Parcelable.Creator<Fidelity> = AndroidMessage.newCreator(ADAPTER)
        }
    }

    // A nested message with one optional boolean, referenced by the outer skadn_opts field through
    // its ADAPTER.
    class SKAdNetworkOptions(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 0)
        val always_open_appstore: Boolean? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<SKAdNetworkOptions, Nothing>(ADAPTER, unknownFields) {

        /**
         * Returns a new instance that keeps the current flag and unknownFields unless an argument
         * replaces them.
         */
        fun copy(
            always_open_appstore: Boolean? = this.always_open_appstore,
            unknownFields: ByteString = this.unknownFields
        ): SKAdNetworkOptions =
            SKAdNetworkOptions(always_open_appstore, unknownFields)

        /**
         * The flag is compared as a Boolean?, so null and false are not equal even though the
         * declared default is false.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SKAdNetworkOptions) return false
            if (unknownFields != other.unknownFields) return false
            if (always_open_appstore != other.always_open_appstore) return false
            return true
        }

        /**
         * With the flag null, the result is the unknownFields hash times 37, plus 0. Caching
         * follows the same 0-sentinel rule as Fidelity.hashCode.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + always_open_appstore.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints "SKAdNetworkOptions{}" when the flag is null, and
         * "SKAdNetworkOptions{always_open_appstore=true}" when it is set to true.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (always_open_appstore != null) result += """always_open_appstore=$always_open_appstore"""
            return result.joinToString(prefix = "SKAdNetworkOptions{", separator = ", ", postfix = "}")
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        /**
         * Always throws, so copy is the way to change this message.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            private const val serialVersionUID = 0L

            // Records the declared default only. The constructor leaves always_open_appstore null
            // rather than false, so a reader must treat null as false where that matters.
            const val DEFAULT_ALWAYS_OPEN_APPSTORE: Boolean = false

            // The adapter this class passes to AndroidMessage. The outer class names it in the
            // skadn_opts annotation.
            @JvmField
            val ADAPTER: ProtoAdapter<SKAdNetworkOptions> =
                    SKAdNetworkOptionsAdapter(
                    FieldEncoding.LENGTH_DELIMITED,
                    SKAdNetworkOptions::class,
                    Syntax.PROTO_2
            )

            // Parcelable creator for SKAdNetworkOptions, built on its adapter.
            @JvmField
            val CREATOR: Parcelable.Creator<SKAdNetworkOptions> = AndroidMessage.newCreator(ADAPTER)
        }
    }

    // Returns a new message in which each field defaults to this instance's current value. A
    // fidelities argument goes back through the constructor and so through immutableCopyOf again.
    fun copy(
            version: String? = this.version,
            network: String? = this.network,
            campaign: String? = this.campaign,
            sourceidentifier: String? = this.sourceidentifier,
            itunesitem: String? = this.itunesitem,
            productpageid: String? = this.productpageid,
            fidelities: List<SKAdNetworkResponse.Fidelity> = this.fidelities,
            nonce: String? = this.nonce,
            sourceapp: String? = this.sourceapp,
            timestamp: String? = this.timestamp,
            signature: String? = this.signature,
            skadn_opts: SKAdNetworkResponse.SKAdNetworkOptions? = this.skadn_opts,
            skoverlay: SKOverlayResponseExt? = this.skoverlay,
            unknownFields: ByteString = this.unknownFields
    ): SKAdNetworkResponse {
        // Named arguments keep each value tied to its field, even though fidelities and
        // unknownFields are not declared in the same way as the other fields.
        return SKAdNetworkResponse(
                version = version,
                network = network,
                campaign = campaign,
                sourceidentifier = sourceidentifier,
                itunesitem = itunesitem,
                productpageid = productpageid,
                fidelities = fidelities,
                nonce = nonce,
                sourceapp = sourceapp,
                timestamp = timestamp,
                signature = signature,
                skadn_opts = skadn_opts,
                skoverlay = skoverlay,
                unknownFields = unknownFields
        )
    }

    // Compares unknownFields first, then every field in declaration order. fidelities uses list
    // equality, so element order matters and each pair of elements is compared with
    // Fidelity.equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SKAdNetworkResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (version != other.version) return false
        if (network != other.network) return false
        if (campaign != other.campaign) return false
        if (sourceidentifier != other.sourceidentifier) return false
        if (itunesitem != other.itunesitem) return false
        if (productpageid != other.productpageid) return false
        // An empty list and a list with elements differ here, but there is no null case because
        // fidelities is never null.
        if (fidelities != other.fidelities) return false
        if (nonce != other.nonce) return false
        if (sourceapp != other.sourceapp) return false
        if (timestamp != other.timestamp) return false
        if (signature != other.signature) return false
        if (skadn_opts != other.skadn_opts) return false
        if (skoverlay != other.skoverlay) return false
        return true
    }

    // Starts from the unknownFields hash and, for each of the 13 fields in order, multiplies by 37
    // and adds that field's hash. Null fields add 0, and the nested messages add their own cached
    // hashes. The result is stored in the base class only when it is nonzero.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + network.hashCode()
            result = result * 37 + campaign.hashCode()
            result = result * 37 + sourceidentifier.hashCode()
            result = result * 37 + itunesitem.hashCode()
            result = result * 37 + productpageid.hashCode()
            // The list hash combines the element hashes in order, so reordering fidelities changes
            // this value.
            result = result * 37 + fidelities.hashCode()
            result = result * 37 + nonce.hashCode()
            result = result * 37 + sourceapp.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + signature.hashCode()
            result = result * 37 + skadn_opts.hashCode()
            result = result * 37 + skoverlay.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Prints only the fields that are set. Strings go through sanitize, fidelities appears only
    // when the list is non-empty, and the nested messages print through their own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (version != null) result += """version=${sanitize(version)}"""
        if (network != null) result += """network=${sanitize(network)}"""
        if (campaign != null) result += """campaign=${sanitize(campaign)}"""
        if (sourceidentifier != null) result += """sourceidentifier=${sanitize(sourceidentifier)}"""
        if (itunesitem != null) result += """itunesitem=${sanitize(itunesitem)}"""
        if (productpageid != null) result += """productpageid=${sanitize(productpageid)}"""
        if (fidelities.isNotEmpty()) result += """fidelities=$fidelities"""
        if (nonce != null) result += """nonce=${sanitize(nonce)}"""
        if (sourceapp != null) result += """sourceapp=${sanitize(sourceapp)}"""
        if (timestamp != null) result += """timestamp=${sanitize(timestamp)}"""
        if (signature != null) result += """signature=${sanitize(signature)}"""
        if (skadn_opts != null) result += """skadn_opts=$skadn_opts"""
        if (skoverlay != null) result += """skoverlay=$skoverlay"""
        return result.joinToString(prefix = "SKAdNetworkResponse{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Hidden from Kotlin and always throws AssertionError, so copy is the way to change a field.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

}
