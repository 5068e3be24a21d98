/*
 * Wraps a single required session id as an immutable proto2 message, holding onto any unrecognised
 * tag bytes in unknownFields. The companion ADAPTER handles encoding and decoding. CREATOR reuses
 * that adapter, so sending a Session through a Parcel is an encode followed by a decode.
 */
package io.privonor.wave.api.shared.sdk.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.SessionProtoAdapter
import okio.ByteString

public class Session(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val id: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Session, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    id: String = this.id,
    unknownFields: ByteString = this.unknownFields,
  ): Session = Session(id, unknownFields)

  /**
   * Two sessions with the same id still differ when their unknownFields differ.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Session) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  /**
   * For an id hash h the result is u*37+h, cached in the inherited hashCode field. A computed 0 is
   * recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints Session{id=...}, with the id escaped by sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "Session{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Session> = SessionProtoAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Session::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<Session> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
