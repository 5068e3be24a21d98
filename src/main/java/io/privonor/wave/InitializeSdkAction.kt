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

    /**
     * The init listener is attached first, before any later step can complete initialization.
     */
    override fun invoke() {
        initListener?.let {
            WaveLifecycle.doOnInitialized(WaveServiceLocator.waveLifecycle, InitializationCallbackPoster(it))
        }
        val appLifecycleObserver: ActivityLifecycleObserver = WaveServiceLocator.activityLifecycleNotifier
        val sdkConfigStore: SdkConfigStore = WaveServiceLocator.metadataRepository
        val tcfRepository: TcfConsentManager = WaveServiceLocator.tcfRepository
        val tcfPresentation: TCFConsentManager = WaveServiceLocator.tcfPresentation
        val mediationInitializer: MediationInitializer = WaveServiceLocator.mediationInitializer
        val billingService: BillingRequestStore = WaveServiceLocator.billingRepository
        val faeService:TrackingEventSender = WaveServiceLocator.eventTrackingRepository
        val configRepository:ConfigUpdater = WaveServiceLocator.configRepository
        val inspectService:WaveAdLifecycleTracker = WaveServiceLocator.inspectService
        val loggerService:LaunchController = WaveServiceLocator.loggerService
        val appOpenListener:AdPartnersController = WaveServiceLocator.appOpenListener
        val appOpenEventService:DailyOpenTracker = WaveServiceLocator.appOpenEventService
        val googlePlayServicesDataProvider:AdvertisingIdRepository = WaveServiceLocator.googlePlayServicesDataProvider
        // An explicit sdkHash wins. Otherwise the manifest value is used, and only when that is
        // missing an error is reported and an empty hash is stored.
        val hash: String = if (this.sdkHash == null) (sdkConfigStore.privonorManifest.sdkHash.value as String? ?: ""
        .also { ErrorReporter.report(PrivonorException(
            "\n                    Make sure you add your sdk hash to manifest file\n                    as meta data for this key: 'io.privonor.wave.sdk.hash'\n                    "
        ), "Missing Sdk Hash") }
        ) else this.sdkHash
        sdkConfigStore.sdkHash = hash
        // The started flag makes the advertising id fetch run only once, even if init runs again.
        if (!googlePlayServicesDataProvider.started) {
            // init Play Services Provider to fetch GAID
            googlePlayServicesDataProvider.started = true
            googlePlayServicesDataProvider.fetchAdvertisingId()
        }
        // A non-null consentOverride replaces the manifest tcfEnabled flag; the same value sets
        // both consentScreenShown and tcfEnabled.
        val consentGiven = consentOverride ?: tcfPresentation.privonorManifest.tcfEnabled.value as Boolean
        tcfPresentation.consentScreenShown.set(consentGiven)
        tcfPresentation.tcfRepository.tcfEnabled.set(consentGiven)
        appLifecycleObserver.run()
        mediationInitializer.invoke()
        // One-time setup: prefs load before the model is read, and a stored model marks the TCF
        // config stage done right away.
        if (!tcfRepository.initialized) {
            tcfRepository.initialized = true
            tcfRepository.prefs.load()
            if (tcfRepository.readTcfModel() != null) {
                tcfRepository.stageTracker.stages.markCompleted(WaveInitializationStage.TCF_CONFIG)
            }
            tcfRepository.stageTracker.doWhenReady(BannerAdFetchCallback(tcfRepository))
        }
        // -1 means no saved version, so loadConfig gets null; a saved 7 loads version 7.
        val savedVersion : Int = tcfRepository.prefs.preferences().getInt("io.privonor_CURRENT_CONFIG_VERSION", -1)
        configRepository.loadConfig(
            if (savedVersion != -1) savedVersion else null,
        )
        billingService.startObserving()
        faeService.registerAdStateListeners()
        inspectService.registerCallbacks()
        loggerService.initialize()
        appOpenListener.start()
        // Like the advertising id guard, started makes the foreground observer attach only once.
        if (!appOpenEventService.started) {
            appOpenEventService.started = true
            val observer = PropertyObserver(appOpenEventService)
            val foregroundState = appOpenEventService.appLifecycleObserver.onForegroundChanged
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
