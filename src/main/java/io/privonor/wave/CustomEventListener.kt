/*
 * Forwards a custom event's label, tracking URLs and extras to the banner; owner must be a
 * BannerAdEventListener.
 */
package io.privonor.wave

class CustomEventListener(val owner: AdEventListener) : (DspCustomEventData) -> Unit {
    override fun invoke(event: DspCustomEventData) {
        (owner as BannerAdEventListener).banner.onCustomEvent(
            event.label,
            event.trackingUrls,
            event.extras,
        )
    }
}
