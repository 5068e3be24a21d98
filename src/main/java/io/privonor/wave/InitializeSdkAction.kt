/*
 * Runs SDK start-up when invoked: it resolves each service from WaveServiceLocator, stores the SDK
 * hash as the user id and seeds the consent flags. It then sets up the TCF repository, loads
 * config and starts the remaining services in a fixed order. Several steps are guarded by boolean
 * flags on the services themselves. A repeat invocation therefore skips the GAID fetch, the TCF
 * setup and the daily open event.
 */
package io.privonor.wave

import io.privonor.wave.internal.WaveLifecycle
import io.privonor.wave.internal.init.WaveInitializationStage
import io.privonor.wave.mediation.MediationInitializer
import io.privonor.wave.sdk.PrivonorInitializationListener

internal class InitializeSdkAction(
    private val initListener: PrivonorInitializationListener?,
    private val sdkHash: String?,
    private val consentOverride: Boolean?
) : () -> Unit {

    override fun invoke() {
        // Registered before anything else starts, so the listener's callback is tied to the
        // lifecycle's initialized state; with a null listener nothing is registered.
        initListener?.let {
            WaveLifecycle.doOnInitialized(WaveServiceLocator.waveLifecycle, InitializationCallbackPoster(it))
        }
        val appLifecycleObserver: ActivityLifecycleObserver = WaveServiceLocator.activityLifecycleObserverLazy.value
        val sdkConfigStore: SdkConfigStore = WaveServiceLocator.sdkConfigStore.value
        val tcfRepository: TcfConsentManager = WaveServiceLocator.tcfConsentManager.value
        val tcfPresentation: TCFConsentManager = WaveServiceLocator.consentManager.value
        val mediationInitializer: MediationInitializer = WaveServiceLocator.mediationInitializer.value
        val billingService: BillingRequestStore = WaveServiceLocator.billingRequestStore.value
        val faeService:TrackingEventSender = WaveServiceLocator.trackingEventSender.value
        val configRepository:ConfigUpdater = WaveServiceLocator.serviceContainer.value
        val inspectService:WaveAdLifecycleTracker = WaveServiceLocator.adLifecycleTracker.value
        val loggerService:LaunchController = WaveServiceLocator.launchLazy.value
        val appOpenListener:AdPartnersController = WaveServiceLocator.adPartnersLazy.value
        val appOpenEventService:DailyOpenTracker = WaveServiceLocator.dailyOpenTracker.value
        val googlePlayServicesDataProvider:AdvertisingIdRepository = WaveServiceLocator.advertisingIdRepository.value
        // An explicit hash wins; otherwise the manifest value is used. Only when that value is
        // null is the error reported and an empty string used, because the also call is attached
        // to the empty literal.
        val hash: String = if (this.sdkHash == null) (sdkConfigStore.privonorManifest.sdkHash.value ?: ""
        .also { Logger.reportError(PrivonorException(
            "\n                    Make sure you add your sdk hash to manifest file\n                    as meta data for this key: 'io.privonor.wave.sdk.hash'\n                    "
        ), "Missing Sdk Hash") }
        ) else this.sdkHash
        sdkConfigStore.userId = hash
        // The flag is set before the fetch, so a second invocation does not start another one.
        if (!googlePlayServicesDataProvider.fetchStarted) {
            // init Play Services Provider to fetch GAID
            googlePlayServicesDataProvider.fetchStarted = true
            googlePlayServicesDataProvider.fetchAdvertisingId()
        }
        // A non-null consentOverride takes precedence over the manifest's tcfEnabled value; the
        // same result goes into both flags below.
        val consentGiven = consentOverride ?: tcfPresentation.privonorManifest.tcfEnabled.value as Boolean
        tcfPresentation.consentScreenShown.set(consentGiven)
        tcfPresentation.tcfRepository.tcfInitialized.set(consentGiven)
        appLifecycleObserver.register()
        mediationInitializer.invoke()
        if (!tcfRepository.initialized) {
            tcfRepository.initialized = true
            // Stored boolean data is migrated to ints before readTcfModel reads the stored model;
            // a model that is already present marks the TCF_CONFIG stage done right away.
            tcfRepository.prefs.migrateBooleanDataToInt()
            if (tcfRepository.readTcfModel() != null) {
                tcfRepository.waveLifecycle.stageTracker.markCompleted(WaveInitializationStage.TCF_CONFIG)
            }
            tcfRepository.waveLifecycle.doWhenReady(ConfigTcfHandler(tcfRepository))
        }
        // The value -1 means no config version was saved, in which case loadConfig receives null
        // instead of a version.
        val savedVersion : Int = tcfRepository.prefs.getSharedPreferences().getInt("io.privonor_CURRENT_CONFIG_VERSION", -1)
        configRepository.loadConfig(
            if (savedVersion != -1) savedVersion else null,
        )
        billingService.startObserving()
        faeService.registerAdStateListeners()
        inspectService.registerCallbacks()
        loggerService.start()
        appOpenListener.start()
        // Like the flags above, dailyOpenSent is set first, so only the first invocation hands the
        // forwarder to waveStatus.
        if (!appOpenEventService.dailyOpenSent) {
            appOpenEventService.dailyOpenSent = true
            val observer = LongValueForwarder(appOpenEventService)
            val foregroundState = appOpenEventService.waveLifecycle.waveStatus
            // Run the observer now when a value is already there, otherwise queue it
            val current = foregroundState.value
            if (current != null) {
                observer.invoke(current)
            } else {
                foregroundState.pendingActions.add(observer)
            }
        }
    }
}
