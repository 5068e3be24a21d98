/*
 * Immutable protocol message carrying three optional source strings and an optional integer
 * package_source, used as a nested field of App. Its ADAPTER, an InstallationSourceAdapter,
 * handles wire encoding, and CREATOR wraps that adapter for Android parceling. unknownFields keeps
 * bytes from unrecognised tags, so they count toward equality and hashing and survive copy.
 */
package io.privonor.wave.api.shared.app.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import io.privonor.wave.InstallationSourceAdapter
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Installation source information
 */
class InstallationSource(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0
  )
  val installing_source: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1
  )
  val initiating_source: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2
  )
  val originating_source: String? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 3
  )
  val package_source: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<InstallationSource, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
  )
  /**
   * Throws on every call; build modified instances through copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstallationSource) return false
    // Messages whose known fields match but whose unknownFields differ compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (installing_source != other.installing_source) return false
    if (initiating_source != other.initiating_source) return false
    if (originating_source != other.originating_source) return false
    if (package_source != other.package_source) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the value cached in the inherited hashCode field; 0 is read as not yet computed, so a
    // hash that works out to 0 is recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Starting from the unknownFields hash h, with only installing_source set to s the result is
      // (h*37 + s.hashCode()) multiplied by 37 three more times, since each later null field adds
      // 0.
      result = result * 37 + (installing_source?.hashCode() ?: 0)
      result = result * 37 + (initiating_source?.hashCode() ?: 0)
      result = result * 37 + (originating_source?.hashCode() ?: 0)
      result = result * 37 + (package_source?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (installing_source != null) result += """installing_source=${sanitize(installing_source)}"""
    if (initiating_source != null) result += """initiating_source=${sanitize(initiating_source)}"""
    if (originating_source != null) result += """originating_source=${sanitize(originating_source)}"""
    // package_source is printed as a plain number, while the string fields go through sanitize.
    if (package_source != null) result += """package_source=$package_source"""
    // An instance with no fields set prints as InstallationSource{}.
    return result.joinToString(prefix = "InstallationSource{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments default to the current values, so passing only package_source yields a copy
   * differing in that field alone.
   */
  fun copy(
    installing_source: String? = this.installing_source,
    initiating_source: String? = this.initiating_source,
    originating_source: String? = this.originating_source,
    package_source: Int? = this.package_source,
    unknownFields: ByteString = this.unknownFields
  ): InstallationSource = InstallationSource(installing_source, initiating_source, originating_source,
      package_source, unknownFields)

  companion object {
    @kotlin.jvm.JvmField
    val ADAPTER: ProtoAdapter<InstallationSource> = InstallationSourceAdapter(FieldEncoding.LENGTH_DELIMITED, InstallationSource::class, Syntax.PROTO_2)

    @kotlin.jvm.JvmField
    val CREATOR: Parcelable.Creator<InstallationSource> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
