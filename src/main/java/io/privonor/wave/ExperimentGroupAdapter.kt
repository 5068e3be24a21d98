/*
 * Protobuf enum adapter for ExperimentGroup, where the Wire base class handles the wire format and
 * fromValue turns each int into a constant.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.shared.experiment.v1.ExperimentGroup
import kotlin.reflect.KClass

public class ExperimentGroupAdapter(
  enumClass: KClass<ExperimentGroup>,
  syntax: Syntax,
  default: ExperimentGroup? = null,
) : EnumAdapter<ExperimentGroup>(enumClass, syntax, default) {
  override fun fromValue(`value`: Int): ExperimentGroup? = ExperimentGroup.fromValue(value)
}
