/*
 * Starts the SDK in a fixed order. It resolves the SDK hash and starts the advertising-ID fetch
 * once. It registers the lifecycle, billing and tracking listeners, loads config and starts the
 * remaining services. It then sends or queues the daily open check and finally hands completion to
 * the listener through uiExecutor. All dependencies come from ServiceLocator.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsInitializationListener
import io.privonor.wave.threading.uiExecutor

class SdkInitializer(
  private val sdkHash: String?,
  private val listener: PrivonorAdsInitializationListener?
) : Function0<Unit> {

  override fun invoke() {
    val dspInitializer = ServiceLocator.sdkBootstrap.value
    val activityLifecycleNotifier = ServiceLocator.activityLifecycleObserverLazy.value
    val metadataRepository = ServiceLocator.sdkEnvironment
    val billingRepository = ServiceLocator.billingRequestStore.value
    val eventTrackingRepository = ServiceLocator.trackingEventSender.value
    val configRepository = ServiceLocator.serviceContainer.value
    val inspectService = ServiceLocator.adLifecycleTracker.value
    val loggerService = ServiceLocator.launchLazy.value
    val appOpenListener = ServiceLocator.adPartnersLazy.value
    val appOpenEventService = ServiceLocator.dailyOpenTracker.value
    val tcfRepository = ServiceLocator.tcfConsentManager.value
    val googlePlayServicesDataProvider = ServiceLocator.advertisingIdRepository.value
    // An explicit hash wins over the manifest value; if both are null, an error is logged and
    // start-up goes on with an empty string as userId.
    var id = sdkHash ?: metadataRepository.privonorManifest.sdkHash.value ?: run {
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

    // The flag is set before fetching, so a repeated call does not start a second fetch.
    if (!googlePlayServicesDataProvider.fetchStarted) {
      googlePlayServicesDataProvider.fetchStarted = true
      googlePlayServicesDataProvider.fetchAdvertisingId()
    }

    activityLifecycleNotifier.register()
    billingRepository.startObserving()
    eventTrackingRepository.registerAdStateListeners()

    // -1 marks a missing stored version and is passed as null; a stored 3 becomes loadConfig(3).
    val adapterVersion = tcfRepository.prefs.getSharedPreferences().getInt("io.privonor_CURRENT_CONFIG_VERSION", -1)
    configRepository.loadConfig(if (adapterVersion != -1) adapterVersion else null)

    inspectService.registerCallbacks()
    loggerService.start()
    dspInitializer.initialize()
    appOpenListener.start()

    // The flag is set first, so this instance runs the daily open check at most once.
    if (!appOpenEventService.dailyOpenSent) {
      appOpenEventService.dailyOpenSent = true
      val dailyOpenCheck = LongValueForwarder(appOpenEventService)
      val waveStatus = appOpenEventService.waveLifecycle.waveStatus
      // Runs right away once a status is known, otherwise waits in the queue.
      val currentStatus = waveStatus.value
      if (currentStatus != null) {
        dailyOpenCheck.invoke(currentStatus)
      } else {
        waveStatus.pendingActions.add(dailyOpenCheck)
      }
    }

    listener?.let { uiExecutor(InitializationCompletedCallback(it)) }
  }
}
