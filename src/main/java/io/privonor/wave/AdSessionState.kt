package io.privonor.wave

/** The DSP notifier and the banner registry under the names their callers use. */
typealias DspAdStateNotifier = AdEventDispatcher2
typealias HostAdCache = AdSessionState
typealias SdkContext = AdSessionState

class AdSessionState(
    val dspAdStateNotifier: DspAdStateNotifier,
    val sentry: AdEventListener3,
    val omJsProvider: OmsdkScriptLoader,
    activityLifecycleNotifier: ActivityLifecycleObserver
) {

    val activeRequests = LinkedHashMap<Any?, Any?>()

    val pendingRequests = LinkedHashMap<Any?, Any?>()

    /**
     * Registered once per instance at construction, with this state handed to the callback.
     */
    init {
        activityLifecycleNotifier.addCallback(ActivityCacheCleaner(this))
    }
}
