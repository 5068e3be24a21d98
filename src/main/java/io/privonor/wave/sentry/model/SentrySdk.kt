/*
 * Names the SDK and its version, both defaulted and mapped to the JSON keys name and version.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.GenerateAdapter
import io.privonor.wave.ProtoFieldOption

@GenerateAdapter
internal data class SentrySdk(
  @ProtoFieldOption(name = "name")
  val sdkName: String = "io.privonor.wave",
  @ProtoFieldOption(name = "version")
  val sdkVersion: String = "1.3.2",
)
