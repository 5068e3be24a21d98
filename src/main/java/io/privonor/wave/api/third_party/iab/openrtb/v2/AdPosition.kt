package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.AdPositionAdapter
import kotlin.jvm.JvmStatic

/**
 * Note: Ad position on screen. Values and labels:
 0 = **Unknown**;
 1 = **Above the Fold**;
 2 = **DEPRECATED - May or may not be initially visible depending on screen size/resolution**;
 3 = **Below the Fold**;
 4 = **Header**;
 5 = **Footer**;
 6 = **Sidebar**;
 7 = **Fullscreen**.
 */
enum class AdPosition(
  override val `value`: Int
) : WireEnum {
  UNKNOWN(0),

  ABOVE_THE_FOLD(1),

  /**
   * fromValue still maps value 2 to this entry; only the name marks it as deprecated.
   */
  DEPRECATED_LIKELY_BELOW_THE_FOLD(2),

  BELOW_THE_FOLD(3),

  HEADER(4),

  FOOTER(5),

  SIDEBAR(6),

  AD_POSITION_FULLSCREEN(7);

  companion object {
    /**
     * UNKNOWN (0) is the only default value handed to an adapter among the enums in this package.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AdPosition> = AdPositionAdapter(
      AdPosition::class,
      Syntax.PROTO_2,
      AdPosition.UNKNOWN
    )

    /**
     * Values 0 to 7 map; anything else, such as -1 or 8, gives null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): AdPosition? = when (value) {
      0 -> UNKNOWN
      1 -> ABOVE_THE_FOLD
      2 -> DEPRECATED_LIKELY_BELOW_THE_FOLD
      3 -> BELOW_THE_FOLD
      4 -> HEADER
      5 -> FOOTER
      6 -> SIDEBAR
      7 -> AD_POSITION_FULLSCREEN
      else -> null
    }
  }
}
