/*
 * Tracks one state per ad placement in placementStates (IdleState, RequestingState,
 * RetrievedResult, PreparingState, ReadyState or FailedResult) and tells the listeners registered
 * through load about the outcome. loadAd dispatches on that state: idle placements reuse an
 * unexpired cached RetrievedAd or send a request, retrieved results go to their preloading
 * adapter, and ready or failed states notify listeners on uiExecutor and clear them. Branches that
 * change the state call loadAd again so the new state is handled at once. showAd shows only a
 * ReadyState ad of the requested type.
 */
package io.privonor.wave

import android.app.Activity
import io.privonor.wave.JsonPreferenceCache.Companion.getObject
import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.adapter.AdapterStateHolder
import io.privonor.wave.mediation.adapter.PreloadingAdAdapter
import io.privonor.wave.sdk.PrivonorAdListener
import io.privonor.wave.sdk.PrivonorAdShowListener
import io.privonor.wave.threading.uiExecutor
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

abstract class AdHandler(
    val adRepository: AdRequestDependencies,
    val metadataRepository: SdkConfigStore,
    val adapterStateHolder: AdapterStateHolder,
    val sentryReport: AdEventListener3,
    val tcfPresentation: TCFConsentManager,
    val adStateNotifier: AdEventDispatcher4,
    val sharedPref: JsonPreferenceCache
) {
    /**
     * A missing entry counts as IdleState; contested transitions use replace(id, expected, new) so
     * only one caller wins.
     */
    val placementStates = ConcurrentHashMap<String, BaseModel>()
    /**
     * Waiting listeners per placement, cleared once the placement reports ready or failed.
     */
    val listeners = mutableMapOf<String, MutableSet<PrivonorAdListener>>()

    /**
     * Registers the listener for the placement, then loads it. A second add of the same listener
     * is dropped; a load is still requested when no listener is given.
     */
    fun load(placementId: String, adType: AdType, listener: PrivonorAdListener?) {
        if (listener != null) {
            synchronized(listeners) {
                listeners.getOrPut(placementId) { LinkedHashSet() }.add(listener)
            }
        }
        loadAd(placementId, adType)
    }

    /**
     * Returns null when the response has no manifest or its adapter does not preload.
     */
    fun findPreloadingAdapter(retrievedAd: RetrievedAd): PreloadingAdAdapter? {
        return AdUtils.getManifest(retrievedAd.response)
            ?.let {
                adapterStateHolder.getAdapter(it, AdUtils.getAdType(retrievedAd.response)) as? PreloadingAdAdapter
            }
    }

    /**
     * Frees the adapter's preloaded ad by request id; without a preloading adapter,
     * INVALID_ADAPTER_STATE is reported instead.
     */
    fun releaseAdapter(retrievedAd: RetrievedAd) {
        findPreloadingAdapter(retrievedAd)?.release(retrievedAd.response.request_id)
            ?: run {
                sentryReport.logError(
                    "INVALID_ADAPTER_STATE",
                    PrivonorException("Invalid adapter state on release"),
                    retrievedAd.response,
                    emptyMap()
                )
            }
    }

    fun loadAd(
        placementId: String,
        adType: AdType,
    ) {
        // An absent placement is stored as IdleState; if another thread inserted first,
        // putIfAbsent returns that state and it is used.
        when (val currentState = placementStates[placementId] ?: placementStates.putIfAbsent(placementId, IdleState) ?: IdleState) {
            is IdleState -> {
                // Cache key example: placement "home" gives "home_RETRIEVED_AD". An unexpired
                // cached ad is removed from sharedPref once read and, if a load configuration can
                // be built from it, replaces a network request.
                val key = arrayOf(placementId, "RETRIEVED_AD")
                    .joinToString("_")

                (sharedPref.getObject(RetrievedAd::class.java as Class<Any>, key) as RetrievedAd?)
                    ?.takeIf { !it.isExpired() }
                    ?.let { retrievedAd ->
                        AdUtils.getLoadConfiguration(retrievedAd.response, null, true)
                            ?.let { Pair(retrievedAd, it) }
                            .also { sharedPref.removeKeys(key) }
                    }
                    ?.run {
                        // Re-entering loadAd takes the RetrievedResult branch and starts
                        // preparation.
                        placementStates[placementId] = RetrievedResult(first, second)
                        loadAd(placementId, adType)
                    }
                    ?: run {
                        // A new request is sent only while the placement is still idle. It moves to
                        // RequestingState at once, so repeated loadAd calls are ignored until the
                        // callback changes the state.
                        if (placementStates.replace(placementId, IdleState, RequestingState)) {
                            Logger.info("Triggering new request")
                            // New-request listeners hear the ad type before the request is sent.
                            for (handler in adStateNotifier.newRequestListeners) {
                                handler(adType)
                            }
                            adRepository.mediationRequestExtraProvider.provide(
                                adType,
                                AdRequestBuilder(adRepository, null, placementId, RetrievedAdLoadCallback(adType, this, placementId))
                            )
                        }
                    }
            }
            is RequestingState -> {
                Logger.debug("AdHandler#loadAd: ignored due to 'Requesting' state")
            }
            is RetrievedResult -> {
                // Re-read and swapped to PreparingState with replace, so when calls race only the
                // one whose replace succeeds prepares the ad.
                val retrievedState = placementStates[placementId] as? RetrievedResult
                retrievedState?.takeIf { placementStates.replace(placementId, it, PreparingState) }?.let { state ->
                    findPreloadingAdapter(state.response)?.let {
                        // The adapter preloads by request id with the stored load configuration.
                        it.loadAd(
                            state.response.response.request_id,
                            state.mediationLoadConfiguration,
                            preparationCallback = AdPreparationCallback(this, placementId, state.response)
                        )
                    } ?: run {
                        // Without a preloading adapter the placement fails; the loadAd below takes
                        // the FailedResult branch, which reports the error and notifies listeners.
                        placementStates[placementId] =
                            FailedResult(
                                "INVALID_ADAPTER_STATE",
                                PrivonorException("Invalid adapter state on preparation"),
                                state.response.response
                            )

                        loadAd(placementId, AdUtils.getAdType(state.response.response))
                    }
                }
            }
            is PreparingState -> {
                Logger.debug("AdHandler#loadAd: ignored due to 'Preparing' state")
            }
            is ReadyState -> {
                // ReadyState is kept so showAd can use it; only the waiting listeners are notified
                // and cleared.
                if (!currentState.response.isExpired()) {
                    for (listener in listeners[placementId] ?: emptySet()) {
                        uiExecutor { listener.onComplete(placementId) }
                    }
                    listeners.remove(placementId)
                    return
                } else {
                    // Removing the state makes the next lookup idle; the ad is released and a
                    // fresh load starts while listeners stay registered.
                    placementStates.remove(placementId)
                    releaseAdapter(currentState.response)
                    loadAd(placementId, adType)
                }
            }
            is FailedResult -> {
                // Removed first so the next load starts again from idle.
                placementStates.remove(placementId)

                val errorTag = currentState.errorTag
                val exception = currentState.exception
                val retrievedAd = currentState.response

                // Internal gRPC errors still reach listeners but are not reported.
                if (!GrpcExceptions.isInternalGrpcError(exception)) {
                    sentryReport.logError(errorTag, exception, retrievedAd, emptyMap())
                }

                for (listener in listeners[placementId] ?: emptySet()) {
                    uiExecutor { listener.onError(exception) }
                }
                listeners.remove(placementId)
            }
        }
    }

    /**
     * Errors reach showListener on uiExecutor: no network connection, no ReadyState for the
     * placement, or a ready ad of another type.
     */
    fun showAd(
        activity: Activity,
        placementId: String,
        adType: AdType,
        showListener: PrivonorAdShowListener?
    ) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            uiExecutor { showListener?.onError(IOException("No Internet connection")) }
            return
        }

        (placementStates[placementId] as? ReadyState)?.response
            ?.let { retrievedAd ->
                if (adType == AdUtils.getAdType(retrievedAd.response)) {
                    // The show action runs directly or behind the consent screen launched on
                    // uiExecutor, depending on tcfPresentation.shouldShowConsent().
                    val showActionFlow = AdShowAction(this, activity, retrievedAd, showListener)
                    if (tcfPresentation.shouldShowConsent()) {
                        showActionFlow()
                    } else {
                        val callback = ConsentCallback(showActionFlow)
                        val consentLauncher = ConsentScreenLauncher(tcfPresentation, activity, callback, false)
                        uiExecutor(consentLauncher)
                    }
                } else {
                    uiExecutor {
                        showListener?.onError(PrivonorException("Invalid ad type: ${retrievedAd.response.placement.type} is not $adType"))
                    }
                    return
                }
            }
            ?: uiExecutor { showListener?.onError(IOException("Tried to show an Ad that was not preloaded")) }
    }
}
