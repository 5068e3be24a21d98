/*
 * Wire enum adapter for the OpenRTB v2 VideoPlacementType, turning wire integers into constants.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.VideoPlacementType
import kotlin.reflect.KClass

public class VideoPlacementTypeAdapter(
  enumClass: KClass<VideoPlacementType>,
  syntax: Syntax,
  default: VideoPlacementType? = null,
) : EnumAdapter<VideoPlacementType>(enumClass, syntax, default) {
  /**
   * The enum's own fromValue does the lookup; a null result means no constant matches.
   */
  override fun fromValue(`value`: Int): VideoPlacementType? = VideoPlacementType.fromValue(value)
}
