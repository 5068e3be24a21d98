/*
 * Carries four byte fields as an immutable proto2 message: an optional burl and the required
 * price, margin_on_dsp and margin_on_publisher. The code here only stores, compares and prints
 * these bytes and never interprets them. The companion ADAPTER converts the message to and from
 * the wire form, and CREATOR reuses that adapter for Parcel transfer.
 */
package io.privonor.wave.api.shared.billing.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.AuctionBillingEncryptedAdapter
import okio.ByteString

public class AuctionBillingEncrypted(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 0,
  )
  public val burl: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val price: ByteString,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REQUIRED,
    schemaIndex = 2,
  )
  public val margin_on_dsp: ByteString,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REQUIRED,
    schemaIndex = 3,
  )
  public val margin_on_publisher: ByteString,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AuctionBillingEncrypted, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * burl can be set back to null through copy, which also drops it from toString output. The three
   * required fields cannot be null.
   */
  public fun copy(
    burl: ByteString? = this.burl,
    price: ByteString = this.price,
    margin_on_dsp: ByteString = this.margin_on_dsp,
    margin_on_publisher: ByteString = this.margin_on_publisher,
    unknownFields: ByteString = this.unknownFields,
  ): AuctionBillingEncrypted = AuctionBillingEncrypted(burl, price, margin_on_dsp, margin_on_publisher, unknownFields)

  /**
   * ByteString equality compares contents, so two messages decoded separately from the same bytes
   * are equal. unknownFields is checked first.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuctionBillingEncrypted) return false
    if (unknownFields != other.unknownFields) return false
    if (burl != other.burl) return false
    if (price != other.price) return false
    if (margin_on_dsp != other.margin_on_dsp) return false
    if (margin_on_publisher != other.margin_on_publisher) return false
    return true
  }

  /**
   * A null burl adds 0 to the running value, so the result is
   * (((u*37+0)*37+price)*37+margin_on_dsp)*37+margin_on_publisher, with Int wrap-around. The
   * cached value lives in the inherited hashCode field.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + burl.hashCode()
      result = result * 37 + price.hashCode()
      result = result * 37 + margin_on_dsp.hashCode()
      result = result * 37 + margin_on_publisher.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Byte fields print through okio's ByteString.toString as hex rather than through sanitize. burl
   * is left out when null.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (burl != null) result += """burl=$burl"""
    result += """price=$price"""
    result += """margin_on_dsp=$margin_on_dsp"""
    result += """margin_on_publisher=$margin_on_publisher"""
    return result.joinToString(prefix = "AuctionBillingEncrypted{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AuctionBillingEncrypted> = AuctionBillingEncryptedAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      AuctionBillingEncrypted::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<AuctionBillingEncrypted> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
