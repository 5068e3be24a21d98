/*
 * Maps volume normalization codes 0 through 4 to enum members, with NONE at 0 also handed to the
 * adapter; fromValue returns null for any other code, such as 5.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.VolumeNormalizationModeAdapter

enum class VolumeNormalizationMode(
  override val `value`: Int,
) : WireEnum {
  NONE(0),
  AVERAGE_VOLUME(1),
  PEAK_VOLUME(2),
  LOUDNESS(3),
  CUSTOM_VOLUME(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VolumeNormalizationMode> =
      VolumeNormalizationModeAdapter(VolumeNormalizationMode::class, Syntax.PROTO_2, NONE)

    @JvmStatic
    fun fromValue(`value`: Int): VolumeNormalizationMode? = when (value) {
      0 -> NONE
      1 -> AVERAGE_VOLUME
      2 -> PEAK_VOLUME
      3 -> LOUDNESS
      4 -> CUSTOM_VOLUME
      else -> null
    }
  }
}
