/*
 * Runs banner placements keyed by placement id. Each placement's progress is held in `states`, and
 * changeState moves it through a state machine: an ActivityOverlay becomes an ActivityWrapper,
 * which requests an ad or reuses an unexpired cached one; a BannerAdHolder loads that ad through
 * the mediation adapter; the result arrives as AdConfig or RequestAdErrorEvent. showAd and
 * onShowRequested put a loaded or parked ad on screen through UI-executor actions, notify the
 * adStateNotifier listeners and arm the next refresh with scheduleRefresh. removePlacement clears
 * every per-placement map and set, so later changeState calls for that id do nothing.
 */
package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.JsonPreferenceCache.Companion.getObject
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.adapter.AdapterStateHolder
import io.privonor.wave.mediation.adapter.BannerAdapter
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.threading.uiExecutor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

abstract class BannerAdManager2(
    val adRepository: AdRequestDependencies,
    val adapterStateHolder: AdapterStateHolder,
    val sentryReport: ErrorReportingInterface,
    val bannerDrawer: CompositeLayoutManager2,
    val adStateNotifier: AdEventDispatcher4,
    val sharedPref: JsonPreferenceCache,
    val refresher: OrderedValueMap,
    activityLifecycleNotifier: ActivityLifecycleObserver,
) {

    /**
     * A placement missing from this map counts as removed: changeState ignores it and
     * onShowRequested returns without acting.
     */
    val states = ConcurrentHashMap<String, ActivityAdSession>()
    val listeners = LinkedHashMap<String, PrivonorBannerAdListener>()
    val configs = LinkedHashMap<String, PrivonorBannerConfig>()
    /**
     * True means a show was requested before any ad had loaded; the AdConfig branch of changeState
     * resets it to false and shows the ad.
     */
    val refreshFlags = LinkedHashMap<String, Boolean>()
    /**
     * The ad currently on screen for each placement; whichever ad replaces or removes it first
     * fires the completion listeners and then destroys it.
     */
    val shownAds = LinkedHashMap<String, RetrievedAd>()
    val pendingIds = LinkedHashSet<String>()
    val refreshingIds = LinkedHashSet<String>()
    /**
     * Ads hidden by hideAd are parked here so showAd can put them back without a new load.
     */
    val readyAds = LinkedHashMap<String, RetrievedAd>()

    init {
        // Registers this manager for activity lifecycle callbacks as soon as it is constructed.
        activityLifecycleNotifier.addCallback(ActivityCallbacks(this))
    }

    /**
     * When the manifest is missing, or the adapter it names is not a BannerAdapter, the problem is
     * reported as INVALID_ADAPTER_STATE and nothing is destroyed.
     */
    fun destroyAd(ad: RetrievedAd) {
        val manifest = ad.response.adapterManifest()
        val adapter = manifest?.let { adapterStateHolder.getAdapter(it, AdType.BANNER) } as? BannerAdapter
        if (adapter != null) {
            adapter.destroy(ad.response.request_id)
        } else {
            sentryReport.report(
                "INVALID_ADAPTER_STATE",
                ErrorInfo("Invalid adapter state on banner destroy"),
                ad.response,
            )
        }
    }

    /**
     * The result is true only when the state is refreshing and the id is also in pendingIds,
     * refreshingIds or readyAds. An unknown placement gives false, and so does a refreshing state
     * with none of those entries.
     */
    fun isBannerReady(placementId: String): Boolean {
        return states[placementId]?.let {
            it.refreshing && (placementId in pendingIds || placementId in refreshingIds || placementId in readyAds)
        } ?: false
    }

    fun showAd(placementId: String) {
        // An ad parked by hideAd takes priority over any new load.
        val readyAd = readyAds.remove(placementId)

        if (readyAd != null) {
            shownAds[placementId] = readyAd
            ViewVisibilityAction(bannerDrawer, placementId).uiExecutor()

            // Only schedule refresh if we don't have a pending ad
            if (!isBannerReady(placementId)) {
                // Arms a refresh only when nothing else is already queued up for this placement.
                placementId.scheduleRefresh()
            }
            return
        }

        // Only treat as show request if not already refreshing
        val currentState = states[placementId]
        // A null state makes the comparison false, so onShowRequested still runs; it then returns
        // at once because the placement has no state.
        if (currentState?.refreshing != true) {
            onShowRequested(placementId)
        }
    }

    fun onShowRequested(placementId: String) {
        states[placementId]?.let { state ->
            SdkLogger.log("Banner show called with state: ${state::class.java.simpleName}, refreshing: ${state.refreshing}")

            // Ensure no banner is already pending
            if (isBannerReady(placementId)) {
                return
            }

            // Schedule the next refresh
            placementId.scheduleRefresh()

            (state as? AdConfig)?.let { config ->
                val currentAd = config.retrievedAd
                // The key has the form "<placement id>_RETRIEVED_AD", taken from the response's
                // placement. It is the same cache entry that the ActivityWrapper branch of
                // changeState reads, so the ad about to be shown cannot be picked up from the
                // cache again.
                val key = arrayOf(
                    currentAd.response.placement.id,
                    "RETRIEVED_AD",
                ).joinToString("_")
                sharedPref.removeKeys(key)
                LoadRequestAction(this, placementId, config)
                    .cpuExecutor()
                // An expired ad stops here. The cache entry has already been cleared and the load
                // action queued, but nothing is displayed and no show-init listener is called.
                if (config.retrievedAd.isExpired()) {
                    return
                }
                val retAd = config.retrievedAd
                SdkLogger.log("Triggering ad show init")
                for (function in adStateNotifier.showInitListeners) {
                    function(retAd)
                }

                // The outgoing ad is completed and destroyed before the new one takes its place in
                // shownAds.
                shownAds[placementId]?.let {
                    SdkLogger.log("Triggering completion for: ${it.response.adTypeOf()}")
                    for (function in adStateNotifier.completionListeners) {
                        function(it)
                    }
                    destroyAd(it)
                }

                shownAds[placementId] = config.retrievedAd
                // Falls back to a default PrivonorBannerConfig when the placement has no
                // registered config.
                BannerLayoutAction(
                    bannerDrawer,
                    placementId,
                    config.activity,
                    configs[placementId] ?: PrivonorBannerConfig(),
                    config.view,
                ).uiExecutor()
            } ?: run {
                // No ad is loaded yet, so the show request is remembered; a refreshing state
                // leaves the flag alone.
                if (!state.refreshing) {
                    refreshFlags[placementId] = true
                }
            }
        }
    }

    fun onRefreshCompleted(placementId: String) {
        // Acts only when the id was really in refreshingIds, so duplicate or stale completions do
        // nothing.
        if (refreshingIds.remove(placementId)) {
            if (!isBannerReady(placementId)) {
                placementId.scheduleRefresh()
            }
        }
    }

    /**
     * Completes and destroys the shown ad, then clears every map and set, dismisses the listener
     * on the UI thread, completes and destroys any parked ad, and finally removes the container
     * view.
     */
    fun removePlacement(placementId: String) {
        shownAds.remove(placementId)?.let {
            SdkLogger.log("Triggering completion for: ${it.response.adTypeOf()}")
            for (function in adStateNotifier.completionListeners) {
                function(it)
            }
            destroyAd(it)
        }
        // Once the state is gone, later changeState calls for this id return immediately.
        states.remove(placementId)
        configs.remove(placementId)
        listeners.remove(placementId)?.let {
            BannerDismissCallback(it).uiExecutor()
        }
        refreshingIds.remove(placementId)
        pendingIds.remove(placementId)
        readyAds.remove(placementId)?.let {
            SdkLogger.log("Triggering completion for: ${it.response.adTypeOf()}")
            for (function in adStateNotifier.completionListeners) {
                function(it)
            }
            destroyAd(it)
        }
        RemoveContainerAction(bannerDrawer, placementId).uiExecutor()
    }

    /**
     * The delay is banner_refresh_rate_seconds × 1000, taken from the AdConfig's ad or else from
     * the shown ad, with a default of 60 s. For example, a rate of 30 schedules a refresh after
     * 30000 ms, and having no ad schedules one after 60000 ms.
     */
    fun String.scheduleRefresh() {
        val currentState = states[this] as? AdConfig
        val ad = currentState?.retrievedAd ?: shownAds[this]
        val refreshIntervalMillis =
            (ad?.response?.banner_refresh_rate_seconds ?: 60L) * 1000
        val callback =
            RefreshCallback(this@BannerAdManager2, this)
        // Skip scheduling while a refresh is still queued
        val executor = refresher.entries[this] as DefaultConfig?
        if (executor != null && !executor.queue.isNullOrEmpty()) {
            return
        }
        // Ensure the queue/executor is initialized before scheduling
        val existing = refresher.entries.getOrPut(this) {
            DefaultConfig()
        } as DefaultConfig
        existing.scheduleAfter(refreshIntervalMillis, TimeUnit.MILLISECONDS, CpuExecutorTask(callback))
    }

    /**
     * Stores the new state first and then branches on its type. Several branches call changeState
     * again, so a single call can step through several states.
     */
    fun String.changeState(newState: ActivityAdSession) {
        SdkLogger.log("Banner load proceed called with state: ${newState::class.java.simpleName}, refreshing: ${newState.refreshing}")
        // Ignore state changes if the banner has been removed entirely
        if (!states.containsKey(this)) {
            return
        }
        states[this] = newState
        when (newState) {
            is ActivityOverlay -> {
                // An overlay is turned into a non-refreshing wrapper, which then checks the cache
                // before making any request.
                changeState(ActivityWrapper(newState.activity, false))
            }
            is ActivityWrapper -> {
                // A refresh always goes to the network and skips the cache.
                if (newState.refreshing) {
                    // Request a new ad for the placement
                    (states[this] as? ActivityWrapper)?.let { state ->
                        val adType = AdType.BANNER
                        SdkLogger.log("Triggering new request")
                        for (function in adStateNotifier.newRequestListeners) {
                            function(adType)
                        }
                        val listener = BannerRequestListener(this@BannerAdManager2, this, state)
                        val config = configs[this]
                        adRepository.mediationRequestExtraProvider.provide(
                            adType,
                            AdRequestTask(adRepository, config, this, listener),
                        )
                    }
                } else {
                    // verify if the ad is already load by looking inside the shared
                    // preferences and if it is not expired use it, otherwise make a request
                    val key = arrayOf(
                        this,
                        "RETRIEVED_AD",
                    ).joinToString("_")
                    // The cached ad is used only when it exists, is unexpired and yields a Banner
                    // load configuration. The key is removed as soon as an unexpired ad is found,
                    // even if no Banner configuration comes out of it; an expired entry stays in
                    // the cache.
                    val bannerConfig = sharedPref.getObject(RetrievedAd::class.java, key)?.let { request ->
                        request.takeIf { !it.isExpired() }
                    }?.let { ret ->
                        val banner = buildLoadConfiguration(ret.response, configs[this]?.bannerSize, true) as? MediationAdLoadConfiguration.Banner
                        val pair = banner?.let { ret to it }
                        sharedPref.removeKeys(key)
                        pair
                    }
                    if (bannerConfig != null) {
                        val (retAd, mediationConfig) = bannerConfig
                        // A cache hit skips the ad request and goes straight to adapter loading,
                        // as a non-refreshing load.
                        changeState(BannerAdHolder(newState.activity, retAd, mediationConfig, false))
                    } else {
                        (states[this] as? ActivityWrapper)?.let { state ->
                            val adType = AdType.BANNER
                            SdkLogger.log("Triggering new request")
                            for (function in adStateNotifier.newRequestListeners) {
                                function(adType)
                            }
                            val listener = BannerRequestListener(this@BannerAdManager2, this, state)
                            val config = configs[this]
                            adRepository.mediationRequestExtraProvider.provide(
                                adType,
                                AdRequestTask(adRepository, config, this, listener),
                            )
                        }
                    }
                }
            }
            is BannerAdHolder -> {
                (states[this] as? BannerAdHolder)?.let { state ->
                    val manifest = state.retrievedAd.response.adapterManifest()
                    val adapter = manifest?.let {
                        adapterStateHolder.getAdapter(it, AdType.BANNER)
                    } as? BannerAdapter
                    if (adapter != null) {
                        // BannerAdEventForwarder receives the adapter's load events for this
                        // placement and state.
                        adapter.loadAd(state.retrievedAd.response.request_id, state.mediationLoadConfiguration, state.activity, BannerAdEventForwarder(
                            this@BannerAdManager2,
                            this,
                            state,
                        ))
                    } else {
                        // A missing adapter becomes an error event that keeps the current
                        // refreshing flag, so the error branch decides whether the placement
                        // survives.
                        changeState(
                            RequestAdErrorEvent(
                                state.activity,
                                "INVALID_ADAPTER_STATE",
                                ErrorInfo("Invalid adapter state on preparation"),
                                state.refreshing,
                                state.retrievedAd.response,
                            ),
                        )
                    }
                }
            }
            is AdConfig -> {
                // An unexpired ad notifies the loaded listener and is shown only if a show was
                // waiting. An expired ad is destroyed and goes back to a wrapper with the same
                // refreshing flag, which either requests again or checks the cache.
                if (!newState.retrievedAd.isExpired()) {
                    listeners[this]?.let {
                        BannerLoadedCallback(it).uiExecutor()
                    }
                    // Only show if this was a show request, not a refresh
                    if (refreshFlags[this] == true) {
                        refreshFlags[this] = false
                        showAd(this)
                    }
                } else {
                    destroyAd(newState.retrievedAd)
                    changeState(
                        ActivityWrapper(
                            newState.activity,
                            newState.refreshing,
                        ),
                    )
                }
            }
            is RequestAdErrorEvent -> {
                val tag = newState.errorTag
                val exception = newState.exception
                val response = newState.response
                // Internal gRPC errors are left out of reporting, but the load-failure listener is
                // still called.
                if (!GrpcExceptions.isInternalGrpcError(exception)) {
                    sentryReport.report(tag, exception, response)
                }
                listeners[this]?.let {
                    BannerLoadFailedAction(it, exception).uiExecutor()
                }
                // If refreshing, keep current banner; else remove
                if (newState.refreshing) {
                    changeState(ActivityWrapper(newState.activity, true))
                } else {
                    removePlacement(this)
                }
            }
        }
    }

    /**
     * Moves the shown ad into readyAds instead of destroying it, hides the view and notifies the
     * hide listeners; with no shown ad, nothing happens.
     */
    fun hideAd(placementId: String) {
        shownAds.remove(placementId)?.let { ad ->
            readyAds[placementId] = ad
            HideViewAction(bannerDrawer, placementId).uiExecutor()
            SdkLogger.log("Triggering hide for: ${ad.response.adTypeOf()}")
            for (function in adStateNotifier.hideListeners) {
                function(ad)
            }
        }
    }
}
