package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.BannerAdTypeAdapter
import kotlin.jvm.JvmStatic

/**
 * Note: Banner ad types. Values and labels:
 1 = **XHTML_TEXT_AD** (usually mobile text-only);
 2 = **XHTML_BANNER_AD** (separate graphic and text components);
 3 = **JAVASCRIPT_AD** (such as for rich media);
 4 = **Iframe**.
 */
enum class BannerAdType(
  override val `value`: Int
) : WireEnum {
  XHTML_TEXT_AD(1),

  XHTML_BANNER_AD(2),

  JAVASCRIPT_AD(3),

  IFRAME(4);

  companion object {
    /**
     * No default value is passed here, unlike AdPosition's adapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BannerAdType> = BannerAdTypeAdapter(
      BannerAdType::class,
      Syntax.PROTO_2
    )

    /**
     * Only 1 to 4 map. 0, 5 and any other value give null, so callers must handle an unmapped
     * value.
     */
    @JvmStatic
    fun fromValue(`value`: Int): BannerAdType? = when (value) {
      1 -> XHTML_TEXT_AD
      2 -> XHTML_BANNER_AD
      3 -> JAVASCRIPT_AD
      4 -> IFRAME
      else -> null
    }
  }
}
