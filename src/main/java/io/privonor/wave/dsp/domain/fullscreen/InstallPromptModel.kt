/*
 * Plain data model with three required strings for an install prompt.
 */
package io.privonor.wave.dsp.domain.fullscreen

import io.privonor.wave.GenerateAdapter

@GenerateAdapter
data class InstallPromptModel(
  val templateUrl: String,
  val downloadedTemplatePath: String,
  val params: String,
)
