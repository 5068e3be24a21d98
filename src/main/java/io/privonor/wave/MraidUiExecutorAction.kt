package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.threading.uiExecutor

/** Posts a [WebViewLoader] to the UI executor; bails if the current ad is no longer a live MRAID. */
class MraidUiExecutorAction(val owner: MraidViewHandler) : () -> Unit {
    override fun invoke() {
        // The checks run when this is invoked, not when it is queued. A missing ad, a non-MRAID ad
        // or a null web view loads nothing.
        val ad = owner.viewModel.currentAd.get() ?: return
        if (ad !is FullscreenAd.MRAID) return
        val webView = owner.mraidEngine.webView ?: return
        uiExecutor(WebViewLoader(owner, ad, webView))
    }
}
