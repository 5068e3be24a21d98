/*
 * Maps linearity codes 1 and 2 to enum members; there is no member for 0, so fromValue(0) returns
 * null like any other unknown code, and no default member is passed to the adapter.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.VideoLinearityAdapter

enum class VideoLinearity(
  override val `value`: Int,
) : WireEnum {
  LINEAR(1),
  NON_LINEAR(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VideoLinearity> = VideoLinearityAdapter(VideoLinearity::class, Syntax.PROTO_2)

    @JvmStatic
    fun fromValue(`value`: Int): VideoLinearity? = when (value) {
      1 -> LINEAR
      2 -> NON_LINEAR
      else -> null
    }
  }
}
