/*
 * Holds one optional install timestamp as a proto2 message that Wire encodes and decodes through
 * ADAPTER and that Android can carry in a Parcel through CREATOR. Instances are immutable, so
 * changes go through copy. Equality and hashing cover both the timestamp and any unknown bytes
 * kept from decoding.
 */
package io.privonor.wave.api.user_statistics.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.DailyOpenEventAdapter
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import okio.ByteString

public class DailyOpenEvent(
  @WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.shared.timestamp.v1.Timestamp#ADAPTER",
    schemaIndex = 0,
  )
  public val install_timestamp: Timestamp? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DailyOpenEvent, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers cannot see this method, and any call that still reaches it throws
   * AssertionError, so build values with the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DailyOpenEvent) return false
    // Unknown bytes are compared first, so two messages with the same timestamp but different
    // retained unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (install_timestamp != other.install_timestamp) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet, so a message whose hash really
    // works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (install_timestamp?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null timestamp is left out, so an empty message prints as DailyOpenEvent{}.
    if (install_timestamp != null) result += """install_timestamp=$install_timestamp"""
    return result.joinToString(prefix = "DailyOpenEvent{", separator = ", ", postfix = "}")
  }

  public fun copy(install_timestamp: Timestamp? = this.install_timestamp, unknownFields: ByteString =
      this.unknownFields): DailyOpenEvent = DailyOpenEvent(install_timestamp, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DailyOpenEvent> = DailyOpenEventAdapter(FieldEncoding.LENGTH_DELIMITED,
        DailyOpenEvent::class, Syntax.PROTO_2)

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<DailyOpenEvent> = AndroidMessage.newCreator(ADAPTER)
  }
}
