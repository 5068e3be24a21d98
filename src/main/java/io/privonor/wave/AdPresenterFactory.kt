/*
 * Builds the presenter for a fullscreen ad in the given activity, choosing the MRAID or VAST view
 * from the markup type in the view model's state handler. Both branches pass the same view model,
 * binding and two lazily resolved dependencies to the chosen view.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity

internal class AdPresenterFactory(private val activity: WaveAdViewActivity) : () -> AdPresenter {
    override fun invoke(): AdPresenter {
        val adViewModel = activity.viewModel
        // Any markup type other than MRAID takes the VAST branch below.
        return when (adViewModel.stateHandler.track) {
            MarkupType.MRAID -> {
                val viewModel = activity.viewModel
                val activityAdBinding = activity.binding
                // The by delegate resolves each lazy dependency only when it is read, which here
                // is when it is passed to the constructor.
                val networkClient by LazyDependencies.webViewController
                val fullscreenAdResolver by LazyDependencies.omSessionManager
                MraidUIView(
                    viewModel,
                    activityAdBinding,
                    networkClient,
                    fullscreenAdResolver
                )
            }

            else -> {
                val adViewModel = activity.viewModel
                val activityAdBinding = activity.binding
                val networkClient by LazyDependencies.webViewController
                val fullscreenAdResolver by LazyDependencies.omSessionManager
                VastUIView(
                    adViewModel,
                    activityAdBinding,
                    networkClient,
                    fullscreenAdResolver
                )
            }
        }
    }
}
