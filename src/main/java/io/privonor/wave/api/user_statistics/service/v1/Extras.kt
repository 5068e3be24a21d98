/*
 * Wraps an optional DailyOpenEvent as the type-specific payload of an Event. ADAPTER handles Wire
 * encoding, and CREATOR handles Parcel transport. Equality and hashing include unknown fields,
 * while toString shows only daily_open.
 */
package io.privonor.wave.api.user_statistics.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.ExtrasAdapter
import okio.ByteString

public class Extras(
  @WireField(
    tag = 1,
    adapter = "io.privonor.wave.api.user_statistics.service.v1.DailyOpenEvent#ADAPTER",
    schemaIndex = 0,
  )
  public val daily_open: DailyOpenEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Extras, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin cannot see this method, and any call that reaches it throws AssertionError, so
   * construct values with the constructor or copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Extras) return false
    if (unknownFields != other.unknownFields) return false
    if (daily_open != other.daily_open) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null daily_open adds 0, so a message without a payload hashes to
      // unknownFields.hashCode() * 37.
      result = result * 37 + (daily_open?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Prints Extras{} when daily_open is null.
    if (daily_open != null) result += """daily_open=$daily_open"""
    return result.joinToString(prefix = "Extras{", separator = ", ", postfix = "}")
  }

  /**
   * With no arguments, copy returns an equal but separate instance.
   */
  public fun copy(daily_open: DailyOpenEvent? = this.daily_open, unknownFields: ByteString =
      this.unknownFields): Extras = Extras(daily_open, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Extras> = ExtrasAdapter(FieldEncoding.LENGTH_DELIMITED, Extras::class,
        Syntax.PROTO_2)

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<Extras> = AndroidMessage.newCreator(ADAPTER)
  }
}
