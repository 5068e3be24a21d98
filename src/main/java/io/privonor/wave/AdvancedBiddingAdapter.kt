/*
 * Gives Wire's EnumAdapter the lookup it needs: each integer read is mapped through
 * AdvancedBidding.fromValue, with class, syntax and default passed on unchanged.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import kotlin.reflect.KClass

public class AdvancedBiddingAdapter(
  enumClass: KClass<AdvancedBidding>,
  syntax: Syntax,
  default: AdvancedBidding? = null,
) : EnumAdapter<AdvancedBidding>(enumClass, syntax, default) {
  override fun fromValue(`value`: Int): AdvancedBidding? = AdvancedBidding.fromValue(value)
}
