package io.privonor.wave

import android.net.Uri
import android.view.View
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity

/**
 * Observes the ad data of the activity:
 * 1. updates the controller state,
 * 2. shows the install prompt if the ad has one,
 * 3. fills the video install button icon of a VAST ad.
 */
internal class AdDataObserver(
    private val activity: WaveAdViewActivity
) : (BaseFullscreenAd?) -> Unit {

    override fun invoke(adData: BaseFullscreenAd?) {
        log("WaveAdViewActivity#observeViewModelLiveData: adData is received")

        // A null ad does nothing. DATA_RECEIVED is signaled before the prompt, and a companion ad
        // is shown only when the controller is a VastUIView.
        adData?.let { ad ->
            activity.stateController.onStateChanged(MainState)
            ad.installPrompt?.let {
                activity.stateController.showInstallPrompt(it)
            }
            (ad as? FullscreenAd.Vast)?.let { vast ->
                (activity.stateController as? VastUIView)?.showCompanionAd(vast)
                // The icon container is shown only when the VAST ad has an icon URL; otherwise its
                // visibility is left as it was.
                vast.iconUrl?.let { iconUrl ->
                    activity.binding.videoInstallButtonIcon.setImageURI(Uri.parse(iconUrl))
                    activity.binding.videoInstallButtonIconContainer.visibility = View.VISIBLE
                }
            }
        }
    }
}
