/*
 * Maps two overlay positions to their protobuf numbers, 0 and 1, and back. The adapter is built
 * with BOTTOM as its identity value.
 */
package io.privonor.wave.api.shared.skoverlay.v1

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.SKOverlayPositionAdapter
import kotlin.jvm.JvmStatic

public enum class SKOverlayPosition(
  override val `value`: Int,
) : WireEnum {
  BOTTOM(0),

  BOTTOM_RAISED(1);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SKOverlayPosition> = SKOverlayPositionAdapter(
      SKOverlayPosition::class,
      Syntax.PROTO_2,
      BOTTOM
    )

    /**
     * Any number other than 0 or 1 gives null rather than throwing.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SKOverlayPosition? = when (value) {
      0 -> BOTTOM
      1 -> BOTTOM_RAISED
      else -> null
    }
  }
}
