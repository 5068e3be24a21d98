/*
 * Maps auction types 1 to 3 to enum constants for protobuf encoding through the companion adapter.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.AuctionTypeAdapter
import kotlin.jvm.JvmStatic

/**
 * Note: Auction type. Values and labels:
 1 = **FIRST_PRICE**;
 2 = **SECOND_PRICE**;
 3 = **FIXED PRICE**.
 */
enum class AuctionType(
  override val `value`: Int
) : WireEnum {
  FIRST_PRICE(1),

  SECOND_PRICE(2),

  FIXED_PRICE(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AuctionType> = AuctionTypeAdapter(
      AuctionType::class,
      Syntax.PROTO_2
    )

    @JvmStatic
    fun fromValue(`value`: Int): AuctionType? = when (value) {
      1 -> FIRST_PRICE
      2 -> SECOND_PRICE
      3 -> FIXED_PRICE
      else -> null
    }
  }
}
