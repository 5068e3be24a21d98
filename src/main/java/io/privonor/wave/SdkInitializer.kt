package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsInitializationListener
import io.privonor.wave.threading.uiExecutor

class SdkInitializer(
  private val sdkHash: String?,
  private val listener: PrivonorAdsInitializationListener?
) : Function0<Unit> {

  override fun invoke() {
    val dspInitializer = ServiceLocator.dspInitializer
    val activityLifecycleNotifier = ServiceLocator.activityLifecycleNotifier
    val metadataRepository = ServiceLocator.sdkEnvironment
    val billingRepository = ServiceLocator.billingRepository
    val eventTrackingRepository = ServiceLocator.eventTrackingRepository
    val configRepository = ServiceLocator.playStoreService
    val inspectService = ServiceLocator.inspectService
    val loggerService = ServiceLocator.loggerService
    val appOpenListener = ServiceLocator.appOpenListener
    val appOpenEventService = ServiceLocator.playStoreInitializer
    val tcfRepository = ServiceLocator.tcfRepository
    val googlePlayServicesDataProvider = ServiceLocator.httpClient
    // An explicit hash wins over the manifest value. If both are missing, an error is logged and
    // an empty id is used.
    var id = sdkHash ?: metadataRepository.privonorManifest.sdkHash?: run {
        Logger.error(
          ErrorInfo(
            "\n" +
                    "                    Make sure you add your sdk hash to manifest file\n" +
                    "                    as meta data for this key: 'io.privonor.wave.sdk.hash'\n" +
                    "                    ",
            null,
            6
          ),
          "Missing Sdk Hash"
        )
        ""
      }
    metadataRepository.userId = id

    // The flag makes the advertising-id fetch run at most once per provider instance.
    if (!googlePlayServicesDataProvider.unusedFlag) {
      googlePlayServicesDataProvider.unusedFlag = true
      googlePlayServicesDataProvider.fetchAdvertisingId()
    }

    activityLifecycleNotifier.register()
    billingRepository.initialize()
    eventTrackingRepository.initialize()

    // -1 means no config version is stored, so loadConfig gets null instead.
    val adapterVersion = tcfRepository.prefs.preferences().getInt("io.privonor_CURRENT_CONFIG_VERSION", -1)
    configRepository.loadConfig(if (adapterVersion != -1) adapterVersion else null)

    inspectService.initialize()
    loggerService.initialize()
    dspInitializer.initialize()
    appOpenListener.register()

    // Only the first run sets dailyOpenSent, so the open event is forwarded at most once.
    if (!appOpenEventService.dailyOpenSent) {
      appOpenEventService.dailyOpenSent = true
      val n = LongValueForwarder(appOpenEventService)
      val waveStatus = appOpenEventService.waveLifecycle.waveStatus
      // Runs right away once a status is known, otherwise waits in the queue.
      val currentStatus = waveStatus.value
      if (currentStatus != null) {
        n.invoke(currentStatus)
      } else {
        waveStatus.pendingActions.add(n)
      }
    }

    // Completion is reported on the UI executor once every initializer above has been called.
    uiExecutor(InitializationCompletedCallback(listener))
  }
}
