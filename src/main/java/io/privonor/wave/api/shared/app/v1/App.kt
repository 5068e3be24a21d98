/*
 * Immutable protocol message describing the host app: version name and code, bundle, an id and a
 * nested InstallationSource. Encoding and decoding go through the AppProtoAdapter held in ADAPTER,
 * and CREATOR is built from that same adapter, so parceling follows the same path. Bytes from
 * unrecognised tags ride along in unknownFields and take part in equals, hashCode and copy.
 * Changed instances are made with copy, since newBuilder cannot be used.
 */
package io.privonor.wave.api.shared.app.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import io.privonor.wave.AppProtoAdapter
import kotlin.DeprecationLevel
import okio.ByteString

class App(
  /**
   * Version Name
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0
  )
  val ver: String? = null,
  /**
   * Bundle Id
   */
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1
  )
  val bundle: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2
  )
  val id: String? = null,
  /**
   * Version Code
   */
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      schemaIndex = 3
  )
  val version_code: Long? = null,
  /**
   * Installation Source
   */
  @field:WireField(
      tag = 5,
      adapter = "io.privonor.wave.api.shared.app.v1.InstallationSource#ADAPTER",
      schemaIndex = 4
  )
  val installation_source: InstallationSource? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<App, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so callers must derive changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is App) return false
    // Unknown fields are compared first, so two messages with equal known fields but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (ver != other.ver) return false
    if (bundle != other.bundle) return false
    if (id != other.id) return false
    if (version_code != other.version_code) return false
    if (installation_source != other.installation_source) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the inherited hashCode field, where 0 means not yet computed; a
    // result that happens to be 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each null field contributes 0, and the running value is multiplied by 37 before each field
      // is added, wrapping on Int overflow.
      result = result * 37 + (ver?.hashCode() ?: 0)
      result = result * 37 + (bundle?.hashCode() ?: 0)
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (version_code?.hashCode() ?: 0)
      result = result * 37 + (installation_source?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed and strings pass through sanitize; with every field null the
    // output is App{}.
    if (ver != null) result += """ver=${sanitize(ver)}"""
    if (bundle != null) result += """bundle=${sanitize(bundle)}"""
    if (id != null) result += """id=${sanitize(id)}"""
    if (version_code != null) result += """version_code=$version_code"""
    if (installation_source != null) result += """installation_source=$installation_source"""
    return result.joinToString(prefix = "App{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(ver = "2.0") keeps the other fields and
   * unknownFields unchanged.
   */
  fun copy(
    ver: String? = this.ver,
    bundle: String? = this.bundle,
    id: String? = this.id,
    version_code: Long? = this.version_code,
    installation_source: InstallationSource? = this.installation_source,
    unknownFields: ByteString = this.unknownFields
  ): App = App(ver, bundle, id, version_code, installation_source, unknownFields)

  companion object {
    @kotlin.jvm.JvmField
    val ADAPTER: ProtoAdapter<App> = AppProtoAdapter(FieldEncoding.LENGTH_DELIMITED, App::class, Syntax.PROTO_2)

    @kotlin.jvm.JvmField
    val CREATOR: Parcelable.Creator<App> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
