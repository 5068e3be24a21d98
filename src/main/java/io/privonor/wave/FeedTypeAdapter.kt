/*
 * Wire enum adapter for FeedType; decoding maps each protobuf int to a constant through
 * FeedType.fromValue, while the base class encodes.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.FeedType
import kotlin.reflect.KClass

public class FeedTypeAdapter(
  enumClass: KClass<FeedType>,
  syntax: Syntax,
  default: FeedType? = null,
) : EnumAdapter<FeedType>(enumClass, syntax, default) {
  override fun fromValue(`value`: Int): FeedType? = FeedType.fromValue(value)
}
