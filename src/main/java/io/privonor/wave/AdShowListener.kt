package io.privonor.wave

/**
 * The listener FullscreenAdShower registers for one ad on the DSP dispatcher: each dispatcher map
 * reaches one of these calls.
 */
interface AdShowListener {
    fun onAdShown()
    fun onAdPaused()
    fun onAdResumed()
    fun onAdClicked()
    fun onClose()
    fun onCustomEvent(event: DspCustomEventData)
    fun onAdShowFailed(exception: AdShowException)
}

/** A rewarded ad's show listener: it also hears the reward. */
interface ActionHandler : AdShowListener {
    fun onUserRewarded()
}

/** The show listener under the names its handlers use. */
typealias AdActionListener = AdShowListener
typealias ActionTarget = AdShowListener
typealias AdEventListener2 = ActionHandler
typealias AdActionHandler = ActionHandler

/** FullscreenAdShower's names for the error and click handlers. */
internal typealias ErrorReporter3 = ShowErrorReporter
typealias ListenerActionHandler = ReloadTrigger
