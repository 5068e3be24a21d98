/*
 * Ignores the ad type and hands a PendingBillingNotifier for the stored store to cpuExecutor.
 */
package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.threading.cpuExecutor

public class AdTypeLambda(public val adManager: BillingRequestStore) : ((AdType) -> Unit) {
  public override fun invoke(adType: AdType) {
    cpuExecutor(PendingBillingNotifier(adManager))
  }
}
