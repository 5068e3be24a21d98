/*
 * Immutable Wire protobuf message carrying a repeated string of preferred languages (tag 1), an
 * optional int32 TCF config version (tag 2), and any unrecognised wire bytes. Encoding, decoding
 * and parceling all go through the companion's ADAPTER, which the constructor also passes to the
 * AndroidMessage superclass.
 */
package io.privonor.wave.api.config.service.v1

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

import io.privonor.wave.ConfigRequestAdapter

import kotlin.DeprecationLevel

import okio.ByteString

/**
 * Only tcf_config_version is a constructor property; preferred_languages is a plain parameter that
 * the class body stores.
 */
class ConfigRequest(
  preferred_languages: List<String> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 1,
  )
  val tcf_config_version: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ConfigRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * The list goes through immutableCopyOf, so this property holds that result rather than the
     * caller's list; an empty list counts as unset.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
    )
    val preferred_languages: List<String> = immutableCopyOf("preferred_languages", preferred_languages)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConfigRequest) return false
        // Unknown fields are compared too, so requests with equal known values but different
        // preserved bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (preferred_languages != other.preferred_languages) return false
        if (tcf_config_version != other.tcf_config_version) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero in the inherited hashCode field means not yet computed, so a true hash of 0 is
        // recomputed each call; a null version and 0 both add 0, and only equals tells them apart.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + preferred_languages.hashCode()
            result = result * 37 + (tcf_config_version?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty or null fields are skipped: ConfigRequest(tcf_config_version = 3) prints
        // ConfigRequest{tcf_config_version=3} and a default request prints ConfigRequest{}.
        if (preferred_languages.isNotEmpty()) result += """preferred_languages=${sanitize(preferred_languages)}"""
        if (tcf_config_version != null) result += """tcf_config_version=$tcf_config_version"""
        return result.joinToString(prefix = "ConfigRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        preferred_languages: List<String> = this.preferred_languages,
        tcf_config_version: Int? = this.tcf_config_version,
        unknownFields: ByteString = this.unknownFields,
    ): ConfigRequest = ConfigRequest(preferred_languages, tcf_config_version, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // The constructor passes this to AndroidMessage, and CREATOR reuses it.
        @JvmField
        val ADAPTER: ProtoAdapter<ConfigRequest> = ConfigRequestAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ConfigRequest::class,
            Syntax.PROTO_2
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ConfigRequest> =
                AndroidMessage.newCreator(ADAPTER)
    }
}
