/*
 * Wire enum adapter for the Mintegral adapter extension's Orientation, mapping wire integers to
 * constants.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.ext.adapter.mintegral.v1.Orientation
import kotlin.reflect.KClass

public class OrientationAdapter2(
  enumClass: KClass<Orientation>,
  syntax: Syntax,
  default: Orientation? = null,
) : EnumAdapter<Orientation>(enumClass, syntax, default) {
  /**
   * The enum's own fromValue does the lookup; null means no constant matches.
   */
  override fun fromValue(`value`: Int): Orientation? = Orientation.fromValue(value)
}
