/*
 * Zero-argument callback that tells the controller's fullscreen listener the ad was closed.
 */
package io.privonor.wave

import kotlin.jvm.internal.Lambda

public class AdClosedAction(
    public val controller: AdShowController,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        controller.getFullscreenListener().onAdClosed()
    }
}
