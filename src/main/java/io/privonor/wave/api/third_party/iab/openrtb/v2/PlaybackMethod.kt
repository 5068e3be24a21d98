/*
 * Wire protobuf enum for playback methods coded 1 to 6, where each constant's value is the number
 * written on the wire, and the companion pairs an adapter with a lookup back from that number.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.PlaybackMethodAdapter

public enum class PlaybackMethod(
  override val value: Int,
) : WireEnum {
  AUTO_PLAY_SOUND_ON(1),
  AUTO_PLAY_SOUND_OFF(2),
  CLICK_TO_PLAY(3),
  MOUSE_OVER(4),
  ENTER_SOUND_ON(5),
  ENTER_SOUND_OFF(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PlaybackMethod> =
        PlaybackMethodAdapter(PlaybackMethod::class,
        Syntax.PROTO_2)

    /**
     * The when has to list every constant, because a constant added above but left out here would
     * return null from this lookup for its own code.
     */
    @JvmStatic
    public fun fromValue(value: Int): PlaybackMethod? = when(value) {
      1 -> AUTO_PLAY_SOUND_ON
      2 -> AUTO_PLAY_SOUND_OFF
      3 -> CLICK_TO_PLAY
      4 -> MOUSE_OVER
      5 -> ENTER_SOUND_ON
      6 -> ENTER_SOUND_OFF
      else -> null
    }
  }
}
