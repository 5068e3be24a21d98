/*
 * Builds a new DailyOpenTracker on each call, reading the value of five AppModule holders at that
 * moment; the companion instance serves callers that need a no-argument supplier.
 */
package io.privonor.wave

import io.privonor.wave.internal.WaveLifecycle

class AdComponentFactory : (() -> DailyOpenTracker) {

  override fun invoke(): DailyOpenTracker = DailyOpenTracker(
    userStatisticsRepository = AppModule.userStatisticsRepository.value,
    sharedPrefRepository = AppModule.persistentStoreLazy.value,
    applicationInfoHelper = AppModule.packageInstallInfoProvider.value,
    sentryReport = AppModule.errorReporterLazy.value,
    waveLifecycle = AppModule.waveLifecycle.value
  )

  companion object {
    val instance = AdComponentFactory()
  }
}
