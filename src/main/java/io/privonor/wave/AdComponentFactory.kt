package io.privonor.wave

import io.privonor.wave.internal.WaveLifecycle

class AdComponentFactory : (() -> DailyOpenTracker) {

  /**
   * Each call builds a new tracker. The cast throws if AppModule.N holds a different type.
   */
  override fun invoke(): DailyOpenTracker = DailyOpenTracker(
    userStatisticsRepository = AppModule.Y.value,
    persistentStore = AppModule.e.value,
    packageInstallInfoProvider = AppModule.Z.value,
    errorReporter = AppModule.g.value,
    waveLifecycle = AppModule.N.value as WaveLifecycle
  )

  companion object {
    val instance = AdComponentFactory()
  }
}
