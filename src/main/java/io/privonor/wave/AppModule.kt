/*
 * Holds the application context and a flat set of lazily built dependencies in one object.
 * `init(app)` must run before anything reads `applicationContext`, because the lateinit property
 * throws until it is set; `isInitialized` lets callers check first. Each dependency is a Kotlin
 * `Lazy` whose factory runs on the first `.value` read. Some initializers read other `Lazy`
 * values, so the first read of one can build several. Many properties are extra names for the same
 * `Lazy` or its value, so any two names that lead to the same `Lazy` yield one shared instance.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.internal.WaveLifecycle
import io.privonor.wave.threading.cpuExecutor

/**
 * Lightweight service locator. Each property lazily creates its dependency the first time its value
 * is read. AppModule, ServiceLocator, LazyDependencies, WaveServiceLocator, DspServiceLocator,
 * DspContext, ServiceRegistry, SdkComponents, SdkState and WaveSdkState are this object.
 */
object WaveContext {

    @Volatile lateinit var applicationContext: Application

    /**
     * Checks the lateinit backing field, so it never throws. The getter is renamed
     * `isInitializedValue` on the JVM because the `isInitialized()` function below would otherwise
     * have the same JVM signature.
     */
    val isInitialized: Boolean
        @JvmName("isInitializedValue") get() = ::applicationContext.isInitialized

    @JvmStatic
    fun isInitialized(): Boolean = isInitialized

    /**
     * Renamed on the JVM so it does not clash with the property's generated
     * `getApplicationContext` getter.
     */
    @JvmName("applicationContextValue")
    fun getApplicationContext(): Application = applicationContext

    fun provideApplicationContext(): Application = applicationContext

    /** SingletonSupplier's view of the locator: the application context. */
    fun instance(): Context = applicationContext

    /** The locator itself, for callers that hold it as a value. */
    @JvmField
    val instance: WaveContext = this

    /**
     * Only a call made while no context is set stores `app`. Once a context is set, later calls
     * are ignored, so a different `Application` passed later is dropped.
     */
    fun init(app: Application) {
        if (!isInitialized) {
            synchronized(this) {
                applicationContext = app
            }
        }
    }

    /**
     * Runs once, when the object is first touched from any code path, and passes
     * `NativeLibraryLoader` to `cpuExecutor` before any dependency is read.
     */
    init {
        cpuExecutor(NativeLibraryLoader)
    }

    /**
     * Each `lazy(...)` here uses Kotlin's default synchronized mode: the factory runs at most
     * once, on the first value read, and every later read returns that same instance. A getter
     * that returns the `Lazy` itself builds nothing; only `.value` does.
     */
    val waveLifecycle = lazy(WaveLifecycleFactory)
    val waveLifecycleLazy get() = waveLifecycle
    /**
     * The getter is renamed `lifecycleValue` because `getLifecycle()` at the end of the object
     * would have the same JVM name; both read `waveLifecycle.value`.
     */
    val lifecycle: WaveLifecycle @JvmName("lifecycleValue") get() = waveLifecycle.value
    val sdkState = lazy { SdkStateHolder() }

    /**
     * This is a separate `Lazy` from `errorReporterLazy`. The three report-named getters below
     * alias `errorReporterLazy`, not this one.
     */
    val sentryReporterLazy = lazy(SentryReporterFactory)
    val errorReporterLazy: Lazy<AdEventListener3> = lazy(SentryReporterImplProvider)
    /**
     * Returns the `Lazy`, not the reporter, so callers write `errorReporter.value.report(...)`, as
     * `BaseWaveActivity` does, or use the `Lazy` report extension.
     */
    val errorReporter get() = errorReporterLazy
    val errorReport get() = errorReporterLazy
    val sentryReport get() = errorReporterLazy

    val httpClientLazy = lazy(OkHttpClientFactory)
    val okHttpClientLazy get() = httpClientLazy
    val grpcClientLazy = lazy(GrpcClientProvider)
    val grpcClient get() = grpcClientLazy
    val configServiceLazy = lazy(GrpcClientProvider3)
    val bidService = lazy(GrpcAdServiceFactory)
    val wireApiService get() = bidService.value
    val requestContext = lazy(ConfigServiceFactory)
    val viewRegistry = lazy(ObjectFactory)
    val valueMap = lazy { ObjectFactory2.INSTANCE.invoke() }
    val adSessionState = lazy { DependencyFactory2.invoke() }
    /**
     * Building the banner adapter first builds `adSessionState` if it is not built yet.
     */
    val bannerAdapterLazy = lazy { PrivonorBannerAdapter(adSessionState.value) }
    val bannerAdapter get() = bannerAdapterLazy.value
    /**
     * Forces `adLoader` (from `AdLoaderProvider`) and `adShower`. This `adLoader` is not
     * `adLoaderLazy`, which aliases `adBidRequesterLazy`.
     */
    val interstitialAdapterLazy = lazy { WaveInterstitialAdapter(adLoader.value, adShower.value) }
    val interstitialAdapter get() = interstitialAdapterLazy.value
    val videoRewardedAdapterLazy = lazy(PairedServiceFactory)
    val videoRewardedAdapter get() = videoRewardedAdapterLazy.value
    val tcfStringBuilderLazy = lazy(StatsProvider); val tcfStringBuilder get() = tcfStringBuilderLazy.value
    /**
     * Resolves through `tcfConsentStorageLazy` to `tcfConsentManager`, so it gives the
     * `ControllerFactory` value. By contrast, `tcfConsentManagerLazy` and `tcfPresentation` lead
     * to `consentManager` (from `ProviderFactory`).
     */
    val tcfRepository get() = tcfConsentStorageLazy.value
    val tcfConsentManagerLazy get() = consentManager
    val tcfPresentation get() = consentManager.value
    val tcfConsentUpdaterProvider = lazy(ViewModelFactory)
    val tcfConsentUpdater get() = tcfConsentUpdaterProvider.value
    val tcfConsentHandlerProvider = lazy(PartnerRepositoryProvider)
    val consentPreferencesProvider get() = consentPreferences
    val reader = lazy(MetaDataReaderFactory)
    val manifestConfig = lazy(ServiceFactory)
    val serializer = lazy(JsonMapperFactory)
    val jsonDeserializer get() = serializer
    val moshiService get() = serializer
    /**
     * The factory object is created when `WaveContext` loads; the store it produces is built only
     * on first read.
     */
    val persistentStoreLazy = lazy(ApplicationBridgeFactory())
    val persistentStore get() = persistentStoreLazy
    val jsonPreferenceCache get() = persistentStoreLazy
    /**
     * Builds `persistentStoreLazy` first. `persistentStore` and `jsonPreferenceCache` return that
     * same `Lazy`.
     */
    val userPreferences = lazy { UserPreferences(persistentStoreLazy.value) }
    val installationSourceProvider = lazy(DeviceInfoSourceFactory)
    val sdkConfigStoreLazy = lazy(SdkConfigStoreFactory)
    val sdkConfigStore get() = sdkConfigStoreLazy
    val lazySdkEnvironment get() = sdkConfigStoreLazy
    val sdkEnvironment get() = sdkConfigStoreLazy.value
    val advertisingIdRepository = lazy(ApplicationServiceFactory)
    val advertisingId get() = advertisingIdRepository
    val telephonyMonitor = lazy(TelephonyMonitorFactory)
    val deviceInfoProviderLazy = lazy(DeviceInfoProviderFactory)
    val deviceInfoProvider get() = deviceInfoProviderLazy
    val networkRequester = lazy(AdRequestFactoryProvider)
    /**
     * Aliases `networkRequester`, not `httpClientLazy`, so the two http-named properties give
     * different dependencies.
     */
    val httpClient get() = networkRequester
    val fileWriter = lazy(ApplicationStoreProvider)
    val contextHolder = lazy(AppComponentProvider)
    val omsdkScriptLoader = lazy(ComponentFactory2)
    val omSessionManager = lazy(AppServicesFactory)
    val omsdkService get() = omSessionManager
    val mediaCache = lazy(DefaultServicesProvider.INSTANCE)
    val vastParser = lazy(VastParserProvider)
    val webViewController = lazy { ApplicationDependencyProvider.invoke() }
    val prefsCache = lazy(SharedPrefsStoreProvider.instance)
    val adLoader = lazy(AdLoaderProvider)
    val dspAdStateNotifier = lazy { AdEventDispatcher2() }
    val adShower = lazy(AdSessionFactory)
    val trackingHandler = lazy(EventPublisherFactory)
    val clickRepository = lazy(GrpcServiceFactory2())
    val adEventTracker get() = dspAdStateNotifier
    val trackingParametersBuilder = lazy(DomainServiceFactory)
    /**
     * Aliases `requestHeaders`, the `ConsentStateFactory` `Lazy` declared further down. The getter
     * is evaluated at call time, so declaration order does not matter.
     */
    val connectivityProvider get() = requestHeaders
    val adInteractionHandler = lazy(AdDependencyProvider)
    val sdkBootstrap = lazy(SdkBootstrapFactory)
    val adEventDispatcherLazy = lazy { AdEventDispatcher4() }
    val adEventDispatcher get() = adEventDispatcherLazy
    val impressionNotifier = lazy(ImpressionNotifierProvider)
    val mediationRequestExtraProvider = lazy(MediationExtraProviderFactory)
    val adRequestDependenciesLazy = lazy(MediationServicesFactory)
    val adHandler = lazy(AdHandlerProvider)
    val bannerAdManager = lazy(ComponentFactory)
    val requestHeaders = lazy(ConsentStateFactory)
    val serviceContainer = lazy(AdServicesProvider)
    val tcfPreferencesLazy = lazy(ApplicationRepositoryProvider)
    val tcfConsentManager = lazy(ControllerFactory)
    val tcfConsentStorageLazy get() = tcfConsentManager
    val consentManager = lazy(ProviderFactory)
    val consentPreferences = lazy(ServiceProvider)
    val consentFlags: Lazy<ConsentFlags> = lazy { ApiFactory() }
    val consentFlagsLazy get() = consentFlags
    val firstFlagStateLazy get() = consentFlags
    val adSettings get() = consentFlags
    val bidTokenGenerator = lazy(ServiceBundleFactory)
    val adBidRequesterLazy = lazy(AdBidRequesterFactory)
    val adBidRequester get() = adBidRequesterLazy.value
    /**
     * `adLoaderLazy`, `interstitialRequesterLazy` and `biddingTokenProvider` all return
     * `adBidRequesterLazy` and share its one instance.
     */
    val adLoaderLazy get() = adBidRequesterLazy
    val interstitialRequesterLazy get() = adBidRequesterLazy
    val biddingTokenProvider get() = adBidRequesterLazy
    val adapterConfigRepository = lazy(AdapterConfigRepositoryFactory)
    val adapterStateHolderLazy = lazy(AdapterStateHolderFactory)
    val mediationPrivacyPreferenceNotifierLazy = lazy(PrivacyNotifierProvider.INSTANCE)
    val mediationInitializer = lazy(MediationInitializerProvider)
    val activityLifecycleObserverLazy = lazy(ActivityCallbacksProvider)
    val adPartnersLazy = lazy(ControllerFactory2)
    val eventService = lazy(GrpcClientProvider4)
    val trackingEventSender = lazy(AdServicesFactory)
    val adRequestService = lazy(ConsentServiceGrpcFactory)
    val wrapperInfoStore = lazy(WrapperRepositoryFactory.instance)
    val lazySessionManager get() = wrapperInfoStore
    val deviceDataCollector = lazy(DeviceDataCollectorProvider)
    val lazyDeviceDataCollector get() = deviceDataCollector
    val trackingParameterProvider = lazy(ConsentServicesFactory)
    val billingRequestStore = lazy(AdViewModelFactory)
    val serviceRequestContext = lazy(RepositoryFactory.instance)
    val userStatisticsRepository = lazy(SecondaryServiceFactory)
    val packageInstallInfoProvider = lazy(PackageInstallInfoProviderFactory)
    val dailyOpenTracker = lazy(AdComponentFactory.instance)
    val lifecycleReportHolderLazy = lazy(ActivityHandlerFactory)
    val requestFactoryLazy = lazy(DefaultInstanceFactory)
    /**
     * The first read builds `trackingParameterProvider` and `requestHeaders` and creates a new
     * `AdServiceGrpcFactory` for the reporter.
     */
    val inspectReporterLazy = lazy { InspectReporter(trackingParameterProvider.value, AdServiceGrpcFactory(), requestHeaders.value) }
    val adLifecycleTracker = lazy(DependencyFactory)
    @JvmField val launchLazy = lazy(TcfViewModelFactory)
    val launchController get() = launchLazy

    fun getLifecycle(): WaveLifecycle = waveLifecycle.value
}

internal typealias AppModule = WaveContext
internal typealias LazyDependencies = WaveContext
internal typealias WaveServiceLocator = WaveContext
internal typealias DspServiceLocator = WaveContext
internal typealias DspContext = WaveContext
internal typealias ServiceRegistry = WaveContext
internal typealias SdkComponents = WaveContext
internal typealias SdkState = WaveContext
internal typealias WaveSdkState = WaveContext
internal typealias DspDependencies = WaveContext

/** The callers' report(kind, error, level, extras) is logError; the level defaults to ERROR. */
internal fun AdEventListener3.report(
    kind: String,
    error: Throwable,
    level: LogLevel = LogLevel.ERROR,
    extras: Map<String, Any?> = emptyMap()
) = logError(kind, error, level, extras)

/** For the call sites that report through the Lazy without reading its value first. */
internal fun Lazy<AdEventListener3>.report(
    kind: String,
    error: Throwable,
    level: LogLevel = LogLevel.ERROR,
    extras: Map<String, Any?> = emptyMap()
) = value.report(kind, error, level, extras)

/** The callers' report(kind, error, response, extras): the response overload of logError. */
internal fun AdEventListener3.report(
    kind: String,
    error: Throwable,
    response: RequestAdResponse?,
    extras: Map<String, Any?> = emptyMap()
) = logError(kind, error, response, extras)
