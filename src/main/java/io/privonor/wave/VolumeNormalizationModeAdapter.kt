/*
 * Wire enum adapter for the OpenRTB v2 VolumeNormalizationMode, mapping wire integers to
 * constants.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.VolumeNormalizationMode
import kotlin.reflect.KClass

public class VolumeNormalizationModeAdapter(
  enumClass: KClass<VolumeNormalizationMode>,
  syntax: Syntax,
  default: VolumeNormalizationMode? = null,
) : EnumAdapter<VolumeNormalizationMode>(enumClass, syntax, default) {
  /**
   * The enum's fromValue does the lookup; null tells EnumAdapter the number is unknown.
   */
  override fun fromValue(`value`: Int): VolumeNormalizationMode? = VolumeNormalizationMode.fromValue(value)
}
