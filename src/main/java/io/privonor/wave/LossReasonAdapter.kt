/*
 * Wire enum adapter for LossReason: the base EnumAdapter reads and writes the varint, and
 * fromValue maps each int to its constant.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.LossReason
import kotlin.reflect.KClass

public class LossReasonAdapter(
  enumClass: KClass<LossReason>,
  syntax: Syntax,
  default: LossReason? = null,
) : EnumAdapter<LossReason>(enumClass, syntax, default) {
  override fun fromValue(`value`: Int): LossReason? = LossReason.fromValue(value)
}
