/*
 * Defines the two experiment groups, CONTROL as 1 and TREATMENT as 2, as a Wire enum with no zero
 * entry.
 */
package io.privonor.wave.api.shared.experiment.v1

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.ExperimentGroupAdapter

enum class ExperimentGroup(
  override val `value`: Int,
) : WireEnum {
  CONTROL(1),
  TREATMENT(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExperimentGroup> = ExperimentGroupAdapter(ExperimentGroup::class,
        Syntax.PROTO_2)

    @JvmStatic
    public fun fromValue(`value`: Int): ExperimentGroup? = when (value) {
      1 -> CONTROL
      2 -> TREATMENT
      else -> null
    }
  }
}
