package io.privonor.wave

internal class RequestAction(
    private val viewModel: AdViewModel,
    private val ad: BaseFullscreenAd,
    private val urls: List<String>,
    private val eventType: String,
    private val extras: Map<String, String>
) : () -> Unit {

    override fun invoke() {
        // Forwards the values unchanged as one custom event of the ad.
        viewModel.adStateNotifier.dispatchCustomEvent(ad, eventType, urls, extras)
    }

}
