/*
 * Holds the state of one fullscreen ad screen and turns user actions into background tasks and
 * LiveData events. The current ad sits in an AtomicReference that the click, tracking and
 * post-show methods read; they do nothing, or return false or null, while it is empty. Work goes
 * to cpuExecutor as action objects that receive this model, and results reach the screen through
 * the error, click, close, impression, loading and ready events. Touch tracking and
 * AdEventListener3 calls are delegated to the injected stateHandler and sentry.
 */
package io.privonor.wave

import android.app.Application
import android.webkit.URLUtil
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.api.shared.orientation.v1.Orientation
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.threading.cpuExecutor
import java.util.concurrent.atomic.AtomicReference

class AdViewModel(
    application: Application,
    adId: String,
    adsHolder: PrefsCache,
    adStateNotifier: AdEventDispatcher2,
    tcfRepository: TcfConsentManager,
    viewScheduler: PeriodicTicker,
    sentry: AdEventListener3,
    internal val stateHandler: AdViewState
) : AndroidViewModel(application), TouchTracker by stateHandler, AdEventListener3 by sentry, MarkerKr {

    private companion object {
        private const val INITIAL_VALUE = 0
    }

    /**
     * Kept as a field so that buildClickExtras can read the current screen orientation from its
     * resources.
     */
    internal val application: Application = application

    val adsHolder = adsHolder
    internal val viewScheduler = viewScheduler
    val tcfRepository = tcfRepository
    internal val adStateNotifier = adStateNotifier
    val adId = adId

    /**
     * Starts empty. Every method below reads it with get() and treats null as a case where there
     * is nothing to act on.
     */
    @JvmField
    internal val currentAd = AtomicReference<BaseFullscreenAd>()

    // Events
    val errorEvent = MutableLiveData<BaseFullscreenAd?>()
    /**
     * Each *Live field is the same object as the event declared just before it, not a copy, so
     * posting to either one reaches the same observers.
     */
    internal val errorLive: MutableLiveData<BaseFullscreenAd?> = errorEvent
    val clickTrackingEvent = OwnerAwareLiveData<String?>()
    internal val clickTrackingLive: OwnerAwareLiveData<String?> = clickTrackingEvent
    internal val closeEvent = OwnerAwareLiveData<Boolean?>()
    internal val closeLive: OwnerAwareLiveData<Boolean?> = closeEvent
    val impressionEvent = OwnerAwareLiveData<String?>()
    internal val impressionLive: OwnerAwareLiveData<String?> = impressionEvent
    val loadingEvent = MutableLiveData<Boolean>()
    internal val loadingLive: MutableLiveData<Boolean> = loadingEvent
    /**
     * Starts as true, while loadingEvent has no value until something posts one.
     */
    val readyEvent = MutableLiveData(true)

    internal val readyLive: MutableLiveData<Boolean> = readyEvent
    /**
     * Set by handleClick for single-click ads. Once it is true, every later handleClick call
     * returns at once, and nothing in this class resets it.
     */
    internal var clickHandled = false

    /**
     * The ViewRectsProvider initializer runs at most once, on the first read of lazyHelper.value;
     * rects returns the Lazy itself, not its value.
     */
    internal val lazyHelper = lazy(ViewRectsProvider(this))
    internal val rects get() = lazyHelper

    init {
        launchSetupTask()
        reset()
        launchInitTask()

        viewScheduler.ensureStarted()
    }

    /**
     * Queues AdShownNotifier for the current ad, and does nothing when no ad is set.
     */
    internal fun runPostAdTasks() {
        currentAd.get()?.let { ad ->
            cpuExecutor(AdShownNotifier(ad, this))
        }
    }

    /**
     * True only when the current ad is a VAST ad whose model has a companion; any other ad type,
     * or no ad, gives false.
     */
    internal fun hasVastCompanion() =
        (currentAd.get() as? FullscreenAd.Vast)?.vastModel?.companion != null

    /** Closes the ad screen; its observer finishes the activity. */
    internal fun closeAd() = closeEvent.postValue(null)

    /**
     * True only when an ad is set and its installPrompt is non-null.
     */
    internal fun hasCreative(): Boolean = (currentAd.get())?.installPrompt != null

    /**
     * Comparing with true makes a missing ad count as not rewarded.
     */
    internal fun isRewarded(): Boolean = currentAd.get()?.rewarded == true

    /**
     * Both launchers pass this model to their task through cpuExecutor; the constructor calls them
     * on either side of reset().
     */
    internal fun launchSetupTask() = cpuExecutor(RegisterAdAction(this))

    internal fun launchInitTask() = cpuExecutor(InitTask(this))

    /**
     * Drops this ad's s2s Click result listener by adId, so the dispatcher no longer holds a
     * listener for a cleared model.
     */
    override fun onCleared() {
        adStateNotifier.skipListenersByKey.remove(adId)
        super.onCleared()
    }

    /**
     * Only VAST ads are tracked here. The key picks the URL list from trackingEvents, and a key
     * with no entry still sends a request, with an empty list. Non-VAST or missing ads are
     * ignored.
     */
    internal fun trackEvent(markerKrKey: String) {
        val ad = currentAd.get()
        if (ad is FullscreenAd.Vast) {
            trackEvent(
                ad = ad,
                markerKr = markerKrKey,
                urls = ad.vastModel.trackingEvents[markerKrKey].orEmpty()
            )
        }
    }

    internal fun handleClick(
        location: TrackRequest.Extras.Click.Location?,
        fallbackUrls: List<String>,
        clickTarget: String?
    ) {
        // clickHandled is set only for single-click ads, so only those ignore later clicks.
        // Multi-click ads post the target on every click. Single-click ads pass it only to
        // SaveAdAction; the url their s2s Click returns comes back through StringResultHandler.
        currentAd.get()?.let { ad ->
            if (clickHandled) return
            // For example, a single-click ad clicked twice saves and tracks only once. A
            // multi-click ad with a null target saves and tracks on every click but posts nothing.
            if (!ad.singleClickOnly) {
                if (clickTarget != null) {
                    clickTrackingEvent.postValue(clickTarget)
                }
            } else {
                clickHandled = true
            }
            // The extras are built once and shared by the save action and the CLICKTRACKING event,
            // so both report the same touch points.
            buildClickExtras(location).also { map ->
                cpuExecutor(
                    SaveAdAction(
                        container = this,
                        placement = ad,
                        items = fallbackUrls,
                        name = clickTarget,
                        extras = map
                    )
                )
                trackEvent(
                    ad = ad,
                    markerKr = "CLICKTRACKING",
                    extras = map
                )
            }
        }
    }

    /**
     * Returns null when the current ad is not VAST or has no companion, and returns Unit once the
     * click has been passed to handleClick.
     */
    fun trackCompanionClick(clickThroughUrl: String?): Unit? {
        val ad = currentAd.get() as? FullscreenAd.Vast ?: return null
        val companionVast = ad.vastModel.companion ?: return null
        // Fallbacks start with the companion's clickTracking, if it has one, then add the caller's
        // URL only when URLUtil accepts it. For example, a tracking URL plus a valid
        // clickThroughUrl gives two entries.
        val fallbacks = companionVast.clickTracking?.let { mutableListOf(it) } ?: mutableListOf()
        val url = clickThroughUrl?.takeIf { URLUtil.isValidUrl(it) }
        url?.let { fallbacks.add(it) }
        // The target prefers the companion's clickThrough and otherwise uses the raw
        // clickThroughUrl, even when that URL failed the validity check.
        handleClick(
            location = null,
            fallbackUrls = fallbacks,
            clickTarget = companionVast.clickThrough ?: clickThroughUrl
        )
        return Unit
    }

    // Task Launch Methods
    internal fun trackEvent(
        ad: BaseFullscreenAd,
        markerKr: String,
        extras: Map<String, String> = mapOf(),
        urls: List<String> = listOf()
    ) = cpuExecutor(
        RequestAction(
            viewModel = this,
            ad = ad,
            urls = urls,
            eventType = markerKr,
            extras = extras
        )
    )

    /**
     * Every value is a string. Orientation 2, which is Configuration.ORIENTATION_LANDSCAPE, maps
     * to LANDSCAPE, and any other value, including undefined, maps to PORTRAIT. The points come
     * from stateHandler's start and end points, and a null location falls back to
     * stateHandler.target's location.
     */
    fun buildClickExtras(location: TrackRequest.Extras.Click.Location?) = mapOf(
        "EXTRA_ORIENTATION" to (if (application.resources.configuration.orientation == 2) Orientation.LANDSCAPE else Orientation.PORTRAIT).name,
        "EXTRA_TOUCH_X" to "${stateHandler.startPoint.x}",
        "EXTRA_TOUCH_Y" to "${stateHandler.startPoint.y}",
        "EXTRA_CLOSE_X" to "${stateHandler.endPoint.x}",
        "EXTRA_CLOSE_Y" to "${stateHandler.endPoint.y}",
        "EXTRA_LOCATION" to (location ?: stateHandler.target.location).name
    )
}
