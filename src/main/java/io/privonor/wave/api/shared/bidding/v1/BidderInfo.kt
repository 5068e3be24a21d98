/*
 * Pairs a required bidder name with a required AdvancedBidding block as an immutable proto2
 * message. The companion ADAPTER handles the wire form, and CREATOR reuses it for Parcel transfer.
 * equals, hashCode and toString walk name and advanced_bidding after the unknownFields carried
 * over from decoding.
 */
package io.privonor.wave.api.shared.bidding.v1

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import io.privonor.wave.BidderInfoAdapter
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import okio.ByteString

public class BidderInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val name: String,
  @field:WireField(
    tag = 2,
    adapter = "io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val advanced_bidding: AdvancedBidding,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BidderInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance instead of changing this one; every omitted argument keeps its current
   * value, unknownFields included.
   */
  public fun copy(
    name: String = this.name,
    advanced_bidding: AdvancedBidding = this.advanced_bidding,
    unknownFields: ByteString = this.unknownFields,
  ): BidderInfo = BidderInfo(name, advanced_bidding, unknownFields)

  /**
   * Returns false at the first differing part, checking unknownFields, then name, then the nested
   * advanced_bidding. For that nested field, equality is whatever AdvancedBidding defines.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BidderInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (advanced_bidding != other.advanced_bidding) return false
    return true
  }

  /**
   * Gives (u*37+name)*37+advanced_bidding, with Int overflow wrapping. The value is cached in the
   * inherited hashCode field after the first non-zero result.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + advanced_bidding.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * name is escaped with sanitize, and the nested message prints through its own toString, giving
   * BidderInfo{name=..., advanced_bidding=...}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """advanced_bidding=$advanced_bidding"""
    return result.joinToString(prefix = "BidderInfo{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BidderInfo> = BidderInfoAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      BidderInfo::class,
      Syntax.PROTO_2
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<BidderInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
