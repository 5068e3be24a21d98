/*
 * Shows the video install button container and slides it in with the end-to-start animation,
 * loaded through the application context.
 */
package io.privonor.wave

import android.view.View
import android.view.animation.AnimationUtils

internal class ShowInstallButtonAction(private val owner: VastUIView): () -> Unit {
    override fun invoke() {
        owner.binding.videoInstallButtonContainer.apply {
            visibility = View.VISIBLE
            startAnimation(AnimationUtils.loadAnimation(
                owner.viewModel.application,
                R.anim.end_to_start_transition
            ))
        }
    }
}
