package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.APIFrameworkAdapter
import kotlin.jvm.JvmStatic

/**
 * Note: Framework(s) for rendering video ads or interacting with the ad container. Values and labels:
  1 = VPAID 1.0;
  2 = VPAID 2.0;
  3 = MRAID-1;
  4 = ORMMA;
  5 = MRAID-2;
  6 = MRAID-3;
  7 = OMID-1
 */
enum class APIFramework(
  override val `value`: Int
) : WireEnum {
  VPAID_1(1),

  VPAID_2(2),

  MRAID_1(3),

  ORMMA(4),

  MRAID_2(5),

  MRAID_3(6),

  OMID_1(7);

  companion object {
    /**
     * No default value is passed here, unlike AdPosition's adapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<APIFramework> = APIFrameworkAdapter(
      APIFramework::class,
      Syntax.PROTO_2
    )

    /**
     * Only 1 to 7 map. There is no entry for 0, so 0, 8 or any other value gives null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): APIFramework? = when (value) {
      1 -> VPAID_1
      2 -> VPAID_2
      3 -> MRAID_1
      4 -> ORMMA
      5 -> MRAID_2
      6 -> MRAID_3
      7 -> OMID_1
      else -> null
    }
  }
}
