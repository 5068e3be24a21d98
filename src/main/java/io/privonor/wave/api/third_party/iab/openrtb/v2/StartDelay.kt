/*
 * Maps start delay codes to enum members, where 0 and the negative codes -1 and -2 are the only
 * known values; fromValue returns null for any other code, such as 5.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.StartDelayAdapter

enum class StartDelay(
  override val `value`: Int,
) : WireEnum {
  PRE_ROLL(0),
  GENERIC_MID_ROLL(-1),
  GENERIC_POST_ROLL(-2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StartDelay> = StartDelayAdapter(StartDelay::class, Syntax.PROTO_2, PRE_ROLL)

    @JvmStatic
    fun fromValue(`value`: Int): StartDelay? = when (value) {
      0 -> PRE_ROLL
      -1 -> GENERIC_MID_ROLL
      -2 -> GENERIC_POST_ROLL
      else -> null
    }
  }
}
