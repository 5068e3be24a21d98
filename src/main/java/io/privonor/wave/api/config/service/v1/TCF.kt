/*
 * Immutable Wire protobuf message with nine optional scalar fields, tags 1 to 9, describing a TCF
 * configuration (URL, version, language, publisher country code and privacy policy URL, two flags,
 * CMP version, translations language) plus any unrecognised wire bytes. Null means a field is
 * unset. All encoding, decoding and Parcel handling runs through the companion's ADAPTER, which
 * the constructor also hands to AndroidMessage. equals, the cached hashCode, toString and copy
 * each walk the fields in tag order.
 */
package io.privonor.wave.api.config.service.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import io.privonor.wave.TCFProtoAdapter

import kotlin.DeprecationLevel

import okio.ByteString

/**
 * Each WireField annotation ties a property to a proto tag and scalar adapter, with schemaIndex
 * equal to tag minus one. Every default is null, so TCF() has no fields set.
 */
class TCF(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
  )
  val config_url: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 1,
  )
  val config_version: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
  )
  val config_language: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3,
  )
  val publisher_country_code: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 4,
  )
  val publisher_privacy_policy_url: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 5,
  )
  val tcf_applies: Boolean? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 6,
  )
  val purpose_one_treatment: Boolean? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 7,
  )
  val cmp_version: Int? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 8,
  )
  val translations_language: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : com.squareup.wire.AndroidMessage<TCF, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Throws an AssertionError on every call; Kotlin callers build instances with the constructor
    // or copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TCF) return false
        // Unknown fields are compared first, so messages that agree on all nine known fields but
        // carry different preserved bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (config_url != other.config_url) return false
        if (config_version != other.config_version) return false
        if (config_language != other.config_language) return false
        if (publisher_country_code != other.publisher_country_code) return false
        if (publisher_privacy_policy_url != other.publisher_privacy_policy_url) return false
        if (tcf_applies != other.tcf_applies) return false
        if (purpose_one_treatment != other.purpose_one_treatment) return false
        if (cmp_version != other.cmp_version) return false
        if (translations_language != other.translations_language) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The result is cached in the inherited hashCode field with 0 meaning not yet computed, so
        // a hash that really comes out 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (config_url?.hashCode() ?: 0)
            result = result * 37 + (config_version?.hashCode() ?: 0)
            result = result * 37 + (config_language?.hashCode() ?: 0)
            result = result * 37 + (publisher_country_code?.hashCode() ?: 0)
            result = result * 37 + (publisher_privacy_policy_url?.hashCode() ?: 0)
            // Boolean hashes are 1231 for true and 1237 for false while null adds 0, so unset,
            // true and false each shift the running value differently.
            result = result * 37 + (tcf_applies?.hashCode() ?: 0)
            result = result * 37 + (purpose_one_treatment?.hashCode() ?: 0)
            result = result * 37 + (cmp_version?.hashCode() ?: 0)
            result = result * 37 + (translations_language?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unset fields are skipped, strings go through sanitize and numbers and booleans print as
        // is: TCF(config_version = 2, tcf_applies = true) prints TCF{config_version=2,
        // tcf_applies=true}.
        if (config_url != null) result += """config_url=${sanitize(config_url)}"""
        if (config_version != null) result += """config_version=$config_version"""
        if (config_language != null) result += """config_language=${sanitize(config_language)}"""
        if (publisher_country_code != null) result += """publisher_country_code=${sanitize(publisher_country_code)}"""
        if (publisher_privacy_policy_url != null) result += """publisher_privacy_policy_url=${sanitize(publisher_privacy_policy_url)}"""
        if (tcf_applies != null) result += """tcf_applies=$tcf_applies"""
        if (purpose_one_treatment != null) result += """purpose_one_treatment=$purpose_one_treatment"""
        if (cmp_version != null) result += """cmp_version=$cmp_version"""
        if (translations_language != null) result += """translations_language=${sanitize(translations_language)}"""
        return result.joinToString(prefix = "TCF{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so copy(cmp_version = 5) changes only that
    // field, while passing null explicitly clears one. The result is a new instance whose hash
    // cache starts at 0.
    fun copy(
        config_url: String? = this.config_url,
        config_version: Int? = this.config_version,
        config_language: String? = this.config_language,
        publisher_country_code: String? = this.publisher_country_code,
        publisher_privacy_policy_url: String? = this.publisher_privacy_policy_url,
        tcf_applies: Boolean? = this.tcf_applies,
        purpose_one_treatment: Boolean? = this.purpose_one_treatment,
        cmp_version: Int? = this.cmp_version,
        translations_language: String? = this.translations_language,
        unknownFields: ByteString = this.unknownFields,
    ): TCF = TCF(config_url, config_version, config_language, publisher_country_code,
        publisher_privacy_policy_url, tcf_applies, purpose_one_treatment, cmp_version, translations_language,
        unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L
        // JvmField exposes this as a static field. Companion initialisation runs with the class,
        // so it exists before the constructor passes it to AndroidMessage.
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<TCF> = TCFProtoAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            TCF::class,
            com.squareup.wire.Syntax.PROTO_2
        )

        // Android looks up a Parcelable's CREATOR as a static field, hence JvmField; unparceling
        // decodes with ADAPTER, so parcels use the protobuf encoding.
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<TCF> =
                com.squareup.wire.AndroidMessage.newCreator(ADAPTER)
    }
}
