/*
 * Lists the exchange codes 0, 1 and 2 as a Wire enum, with ADAPTER for encoding.
 */
package io.privonor.wave.api.shared.exchange.v1

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.NameAdapter

enum class Name(
  override val `value`: Int,
) : WireEnum {
  UNSPECIFIED(0),
  WAVE(1),
  APPLOVIN(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Name> = NameAdapter(Name::class, Syntax.PROTO_2,
  UNSPECIFIED)

    @JvmStatic
    public fun fromValue(`value`: Int): Name? = when (value) {
      0 -> UNSPECIFIED
      1 -> WAVE
      2 -> APPLOVIN
      else -> null
    }
  }
}
