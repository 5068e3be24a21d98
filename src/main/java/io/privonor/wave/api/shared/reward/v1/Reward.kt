/*
 * Holds a reward as an immutable proto2 message with a required float amount and a required
 * currency string. The companion ADAPTER encodes and decodes it, and CREATOR reuses that adapter
 * for Parcel transfer. equals, hashCode and toString read amount, currency and the unknownFields
 * from decoding.
 */
package io.privonor.wave.api.shared.reward.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.RewardAdapter
import okio.ByteString

public class Reward(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val amount: Float,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val currency: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Reward, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    amount: Float = this.amount,
    currency: String = this.currency,
    unknownFields: ByteString = this.unknownFields,
  ): Reward = Reward(amount, currency, unknownFields)

  /**
   * amount is statically a Float, so != follows IEEE comparison: a NaN amount never matches
   * another instance's NaN, and only the identity check makes an instance equal to itself.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Reward) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    return true
  }

  /**
   * Float.hashCode uses the float's bit pattern, so amount 1.5f with currency hash c gives
   * (u*37+bits(1.5f))*37+c. The result is cached in the inherited hashCode field.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * amount prints raw, for example amount=1.5; only the currency string goes through sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """amount=$amount"""
    result += """currency=${sanitize(currency)}"""
    return result.joinToString(prefix = "Reward{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Reward> = RewardAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Reward::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<Reward> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
