/*
 * Holds the Enabled and Timeout values; createdAt is excluded from JSON and defaults to
 * construction time.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.GenerateAdapter
import io.privonor.wave.ProtoFieldOption

@GenerateAdapter
internal data class SentryResponse(
  @ProtoFieldOption(name = "Enabled")
  val enabled: Boolean,
  @ProtoFieldOption(name = "Timeout")
  val timeout: Long,
  @ProtoFieldOption(ignore = true)
  val createdAt: Long = System.currentTimeMillis()
)
