/*
 * A data class holding one non-null formatted message string.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.GenerateAdapter

@GenerateAdapter
internal data class SentryMessage(
  val formatted: String,
)
