/*
 * Wire enum adapter for the SDK's shared placement PlacementType, which is a different enum from
 * the OpenRTB type with the same simple name.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.shared.placement.v1.PlacementType
import kotlin.reflect.KClass

public class PlacementTypeAdapter(
  enumClass: KClass<PlacementType>,
  syntax: Syntax,
  default: PlacementType? = null,
) : EnumAdapter<PlacementType>(enumClass, syntax, default) {
  /**
   * Lookup is delegated to the enum; null means an unmatched number.
   */
  override fun fromValue(`value`: Int): PlacementType? = PlacementType.fromValue(value)
}
