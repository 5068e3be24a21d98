/*
 * Starts a VAST companion. It attaches the host's MRAID engine to the ad container and loads the
 * companion HTML on the IO executor unless a load has finished or is underway. It then hides the
 * web view and sends its touches to the host.
 */
package io.privonor.wave

import android.view.View
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.vast.VastCompanion
import io.privonor.wave.threading.ioExecutor

internal class VastPlaybackStarter(val host: VastUIView, val companion: VastCompanion, val vast: FullscreenAd.Vast) : () -> Unit {
        override fun invoke() {
            host.mraidEngine.attachTo(host.binding.adContainer)
            val client = host.mraidEngine
            val data = companion.htmlResource ?: ""
            // Only start a load when the client is neither loaded nor already loading
            if (!client.isLoaded && !client.isLoading) {
                // The flags are reset and isLoading is set before the task is queued, so a second
                // call made before the task runs skips this block.
                client.isLoaded = false
                client.hasError = false
                client.isReady = false
                client.isLoading = true
                ioExecutor(VastLoadTask(data, client, vast.muted, vast.placementId))
            }
            // Runs on every call even when no load starts, and is skipped when the engine has no
            // web view.
            host.mraidEngine.webView?.visibility = View.INVISIBLE
            host.mraidEngine.webView?.setOnTouchListener(host)
        }
    }
