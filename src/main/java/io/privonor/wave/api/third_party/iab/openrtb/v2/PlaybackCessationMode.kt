/*
 * Wire protobuf enum for playback cessation modes coded 1 to 3, with an adapter built from the
 * class and proto2 syntax alone and a reverse lookup exposed to Java as a static.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.PlaybackCessationModeAdapter

public enum class PlaybackCessationMode(
  override val value: Int,
) : WireEnum {
  COMPLETION_OR_USER(1),
  LEAVING_OR_USER(2),
  LEAVING_CONTINUES_OR_USER(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PlaybackCessationMode> =
        PlaybackCessationModeAdapter(PlaybackCessationMode::class,
        Syntax.PROTO_2)

    /**
     * Any code other than 1, 2 or 3, including 0, returns null.
     */
    @JvmStatic
    public fun fromValue(value: Int): PlaybackCessationMode? = when(value) {
      1 -> COMPLETION_OR_USER
      2 -> LEAVING_OR_USER
      3 -> LEAVING_CONTINUES_OR_USER
      else -> null
    }
  }
}
