package io.privonor.wave

import android.app.Application
import io.privonor.wave.internal.WaveLifecycle
import io.privonor.wave.threading.cpuExecutor

/**
 * Lightweight service locator. Each property lazily creates its dependency the first time its value
 * is read.
 */
internal object AppModule {

    /**
     * Written once through init and read from any thread; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    @Volatile lateinit var applicationContext: Application

    /**
     * Lets callers check before touching applicationContext, which would otherwise throw while
     * unset.
     */
    val isInitialized: Boolean
        get() = ::applicationContext.isInitialized

    /**
     * Once applicationContext is set, later calls leave it unchanged, so the first Application
     * passed in wins.
     */
    fun init(app: Application) {
        if (!isInitialized) {
            synchronized(this) {
                applicationContext = app
            }
        }
    }

    /**
     * Runs once, the first time AppModule is touched; the native library load is handed to
     * cpuExecutor as a block rather than called here directly.
     */
    init {
        cpuExecutor { NativeLibraryLoader.ensureWaveNative() }
    }

    /**
     * Kotlin's lazy() defaults to synchronized mode: each factory below runs at most once even
     * under concurrent reads. If a factory throws, nothing is cached and the next read of value
     * calls it again.
     */
    val jsonMapper = lazy { JsonMapperFactory.create() }

    val activityTracker = lazy { GrpcClient.getActivityTracker() }

    val applicationBridge = lazy { ApplicationBridgeFactory.create() }

    val waveConfig = lazy { WaveConfigFactory.create() }

    val errorReporter = lazy { GrpcClient.provideErrorReporter() }

    val adFacade = lazy { GrpcClient.fetchAdFacade() }

    val adFacadeInitializer = lazy { GrpcClient.initializeAdFacade() }

    val consentState = lazy { ConsentStateFactory.create() }

    val viewModelFactory = lazy { ViewModelFactory.create() }

    val adService = lazy { GrpcAdServiceFactory.createWithLogger() }

    val adClient = lazy { GrpcClient.getAdClient() }

    val networkRouter = lazy { NetworkProvider.router() }

    val squidNetwork = lazy { GrpcClient.createSquidNetwork() }

    val connectionManager = lazy { SlidingConnectionManager.provide() }

    val objectFactory = lazy { GrpcClient.provideObjectFactory() }

    val secondaryObjectFactory = lazy { GrpcClient.provideSecondaryObjectFactory() }

    val adCache = lazy { CacheProvider.provideAdCache() }

    val service = lazy { ServiceFactory.create() }

    val mediationExtraProvider = lazy { GrpcClient.provideMediationExtraProvider() }

    val component = lazy { ComponentFactory.createComponent() }

    val mediationExtraProviderFactory = lazy { MediationExtraProviderFactory.create() }

    val adComponent = lazy { AdComponent.create() }

    val cacheServiceStub = lazy { CacheServiceClientProvider.buildCacheServiceBlockingStub() }

    val optionalErrorReporter = lazy { GrpcClient.provideErrorReporterOrNull() }

    val consentInfo = lazy { ConsentInfoProvider.provideConsentInfo() }

    val adViewModel = lazy { AdViewModelFactory.provideViewModel() }

    val squidNetworkPreparer = lazy { GrpcClient.prepareSquidNetwork() }

    val applicationState = lazy { ApplicationStateFactory.create() }

    val networkConfiguration = lazy { NetworkConfiguration.create() }

    val defaultInstance = lazy { DefaultInstanceFactory.defaultInstance() }

    val dependency = lazy { GrpcClient.provideDependency() }

    val logClient = lazy { LogClientProvider.buildLogClient() }

    val eventLogClient = lazy { LogClientProvider.buildEventLogClient() }

    val repository = lazy { RepositoryFactory.create() }

    val tcfViewModel = lazy { TcfViewModelFactory.create() }

    val grpcService = lazy { GrpcServiceFactory.create() }

    val adMonitor = lazy { AdMonitorProvider.create() }

    val waveLifecycle = lazy { WaveLifecycle() }

    val adapterStateHolder = lazy { AdapterStateHolder.create() }

    val adCacheClient = lazy { GrpcClient.getAdCacheClientBlockingStub() }

    val userProvider = lazy { UserProviderFactory.create() }

    val mediationInitializer = lazy { MediationInitializerProvider.provideInitializer() }

    val grpcServiceInstance = lazy { GrpcService.provideInstance() }

    val adServices = lazy { AdServicesFactory.create() }

    val wrapperRepository = lazy { WrapperRepositoryFactory.create() }

    val consentServices = lazy { ConsentServicesFactory.create() }

    val nativeLibraryLoader = lazy { NativeLibraryLoader() }

    val consentServiceClient = lazy { ConsentServiceGrpcFactory.buildInstance() }

    val secondaryServiceClient = lazy { SecondaryServiceFactory.createClient() }

    val applicationTracker = lazy { ApplicationTrackerFactory.create() }

    val adComponentFactory = lazy { AdComponentFactory.create() }

    val cacheServiceClient = lazy { CacheServiceClientProvider.buildCacheServiceClient() }

    val applicationRepository = lazy { ApplicationRepositoryProvider.create() }

    val reportingController = lazy { ControllerFactory.activateReporting() }

    val adapterConfigRepository = lazy { AdapterConfigRepository.create() }

    val stats = lazy { StatsProvider.provideStats() }

    val partnerRepository = lazy { PartnerRepositoryProvider.providePartnerRepository() }

    val provider = lazy { ProviderFactory.create() }

    val adFacadeClientFlow = lazy { AdFacadeClientProvider.buildAdFacadeClientFlow() }

    val serviceProvider = lazy { ServiceProvider.provide() }

    /**
     * The first call creates the WaveLifecycle; every later call returns that same instance.
     */
    fun getLifecycle(): WaveLifecycle = waveLifecycle.value
}
