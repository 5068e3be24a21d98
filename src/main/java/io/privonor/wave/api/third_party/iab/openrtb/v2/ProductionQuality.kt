/*
 * Wire protobuf enum for production quality coded 0 to 3, where QUALITY_UNKNOWN holds 0 and is
 * also handed to the adapter as its extra constructor argument.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.ProductionQualityAdapter

public enum class ProductionQuality(
  override val value: Int,
) : WireEnum {
  QUALITY_UNKNOWN(0),
  PROFESSIONAL(1),
  PROSUMER(2),
  USER_GENERATED(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProductionQuality> =
        ProductionQualityAdapter(ProductionQuality::class,
        Syntax.PROTO_2,
        QUALITY_UNKNOWN)

    /**
     * Codes 0 to 3 map one to one, and 4 or any negative number returns null.
     */
    @JvmStatic
    public fun fromValue(value: Int): ProductionQuality? = when(value) {
      0 -> QUALITY_UNKNOWN
      1 -> PROFESSIONAL
      2 -> PROSUMER
      3 -> USER_GENERATED
      else -> null
    }
  }
}
