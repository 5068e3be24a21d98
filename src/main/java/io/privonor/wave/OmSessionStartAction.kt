package io.privonor.wave

import io.privonor.wave.threading.uiExecutor

/**
 * Registered on the ad-event listeners of the OM session manager: a banner whose web view has
 * loaded gets its HTML session on the UI thread. Other ads open their sessions from their screens.
 */
internal class OmSessionStartAction(private val manager: OmSessionManager) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event is BannerAd) uiExecutor(AdCallbackInvoker(manager, event))
    }
}
