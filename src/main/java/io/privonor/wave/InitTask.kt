/*
 * Looks up the view model's ad in the ads cache: a hit becomes the current ad and is posted to
 * errorEvent; a miss posts true to loadingEvent and sends an IllegalArgumentException to that id's
 * error listeners.
 */
package io.privonor.wave

internal class InitTask(val viewModel: AdViewModel) : () -> Unit {

    override fun invoke() {
        val ad = viewModel.adsHolder.cache[viewModel.adId] as BaseFullscreenAd?

        if (ad != null) {
            viewModel.currentAd.set(ad)
            viewModel.errorEvent.postValue(ad)
        } else {
            val e = IllegalArgumentException("Unable to get ad data with the provided id")
            viewModel.loadingEvent.postValue(true)
            viewModel.adStateNotifier.errorListenersByKey[viewModel.adId]?.forEach {
                it.invoke(e)
            }
        }
    }
}
