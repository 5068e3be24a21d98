package io.privonor.wave

import android.app.Activity
import io.privonor.wave.mediation.adapter.AdapterStateHolder
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.sdk.LoadBannerAdAction
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener

internal typealias AdRequestTask = AdRequestBuilder
internal typealias ErrorReportingInterface = AdEventListener3

/** The banner manager's report(tag, error, response): the response's request id goes with it. */
internal fun AdEventListener3.report(kind: String, error: Throwable, response: RequestAdResponse?) =
    logError(kind, error, LogLevel.ERROR, mapOf("request_id" to response?.request_id))

/** A state change of one placement, as the adapter's load listener hands it over. */
internal fun BannerAdManager2.dispatch(placementId: String, state: ActivityAdSession) = placementId.changeState(state)

/**
 * The banner manager that WaveContext.bannerAdManager holds, under the names its callers use.
 */
class BannerAdManager(
    adRepository: AdRequestDependencies,
    adapterStateHolder: AdapterStateHolder,
    sentryReport: ErrorReportingInterface,
    bannerDrawer: CompositeLayoutManager2,
    adStateNotifier: AdEventDispatcher4,
    sharedPref: JsonPreferenceCache,
    refresher: OrderedValueMap,
    activityLifecycleNotifier: ActivityLifecycleObserver,
) : BannerAdManager2(
    adRepository, adapterStateHolder, sentryReport, bannerDrawer, adStateNotifier, sharedPref, refresher,
    activityLifecycleNotifier,
) {
    val overlays get() = states
    val activities get() = states
    val viewRegistry get() = bannerDrawer

    /** Placements whose refresh is stopped; startAutoRefresh takes them out and reschedules. */
    val stoppedAutoRefreshPlacements get() = refreshingIds

    fun load(activity: Activity, placementId: String, config: PrivonorBannerConfig, listener: PrivonorBannerAdListener?) =
        LoadBannerAdAction(WaveContext, placementId, listener, activity, config).invoke()

    fun requestAd(placementId: String, state: ActivityAdSession) = placementId.changeState(state)
    fun requestLoad(placementId: String, state: ActivityAdSession) = placementId.changeState(state)
    fun show(placementId: String) = showAd(placementId)
    fun hide(placementId: String) = hideAd(placementId)
    fun destroy(placementId: String) = removePlacement(placementId)
    fun startAutoRefresh(placementId: String) = onRefreshCompleted(placementId)
}
