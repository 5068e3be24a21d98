package io.privonor.wave

/** The view model's listener for its ad: an ad published again becomes the current ad and is shown. */
class AdStateUpdateAction(private val viewModel: AdViewModel) : (BaseFullscreenAd) -> Unit {
    override fun invoke(ad: BaseFullscreenAd) {
        viewModel.currentAd.set(ad)
        viewModel.errorEvent.postValue(ad)
    }
}
