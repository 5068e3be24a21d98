/*
 * Maps placement codes 0 through 5 to enum members, with 0 meaning undefined; fromValue returns
 * null for codes outside that range, such as 6 or -1.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.VideoPlacementTypeAdapter

enum class VideoPlacementType(
  override val `value`: Int,
) : WireEnum {
  UNDEFINED_VIDEO_PLACEMENT(0),
  IN_STREAM_PLACEMENT(1),
  IN_BANNER_PLACEMENT(2),
  IN_ARTICLE_PLACEMENT(3),
  IN_FEED_PLACEMENT(4),
  FLOATING_PLACEMENT(5),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VideoPlacementType> =
      VideoPlacementTypeAdapter(VideoPlacementType::class, Syntax.PROTO_2, UNDEFINED_VIDEO_PLACEMENT)

    /**
     * The branches repeat each member's value, so a new member needs a matching branch here or
     * fromValue will return null for it.
     */
    @JvmStatic
    fun fromValue(`value`: Int): VideoPlacementType? = when (value) {
      0 -> UNDEFINED_VIDEO_PLACEMENT
      1 -> IN_STREAM_PLACEMENT
      2 -> IN_BANNER_PLACEMENT
      3 -> IN_ARTICLE_PLACEMENT
      4 -> IN_FEED_PLACEMENT
      5 -> FLOATING_PLACEMENT
      else -> null
    }
  }
}
