/*
 * Holds one optional double, raw, as a proto2 message. When raw is null the field is absent, and
 * toString prints just Price{}.
 */
package io.privonor.wave.api.ssp.service.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.PriceAdapter
import okio.ByteString

public class Price(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    schemaIndex = 0,
  )
  public val raw: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Price, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * copy(raw = null) clears the value; any other call that omits raw keeps it.
   */
  public fun copy(
    raw: Double? = this.raw,
    unknownFields: ByteString = this.unknownFields,
  ): Price = Price(raw, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Price) return false
    if (unknownFields != other.unknownFields) return false
    if (raw != other.raw) return false
    return true
  }

  /**
   * A null raw adds 0, so an unset price hashes to the unknownFields hash times 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + raw.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Zero is still printed, as raw=0.0, because only null is omitted.
    if (raw != null) result += """raw=$raw"""
    return result.joinToString(prefix = "Price{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Codec passed to the AndroidMessage base and wrapped by CREATOR for Parcel use.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Price> = PriceAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Price::class,
      Syntax.PROTO_2
    )

    /**
     * Rebuilds a Price from a Parcel through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Price> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
