/*
 * Deferred callable that hands the captured impression to the listener's onImpression each time it
 * is invoked, so it can run later on whatever thread calls it.
 */
package io.privonor.wave

import io.privonor.wave.sdk.PrivonorAdImpression
import io.privonor.wave.sdk.PrivonorImpressionDataListener

internal class ImpressionNotifier(
  private val listener: PrivonorImpressionDataListener,
  private val impression: PrivonorAdImpression,
) : () -> Unit {
  override fun invoke() {
    listener.onImpression(impression)
  }
}
