/*
 * Lists advanced bidding providers as Wire enum constants with fixed integer wire values, plus an
 * adapter and an integer-to-constant lookup.
 */
package io.privonor.wave.api.shared.advanced_bidding.v1

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.AdvancedBiddingAdapter
import kotlin.jvm.JvmStatic

/**
 * Supported advanced bidding providers
 */
enum class AdvancedBidding(
    override val value: Int
) : WireEnum {
  UNSUPPORTED(0),
  NONE(1),
  PRIVONOR(2),
  MINTEGRAL(3),
  VUNGLE(4),
  META(5),
  PANGLE(6);

  companion object {
    @kotlin.jvm.JvmField
    val ADAPTER: ProtoAdapter<AdvancedBidding> = AdvancedBiddingAdapter(AdvancedBidding::class, Syntax.PROTO_2, UNSUPPORTED)

    @JvmStatic
    fun fromValue(value: Int): AdvancedBidding? = when (value) {
      0 -> UNSUPPORTED
      1 -> NONE
      2 -> PRIVONOR
      3 -> MINTEGRAL
      4 -> VUNGLE
      5 -> META
      6 -> PANGLE
      else -> null
    }
  }
}
