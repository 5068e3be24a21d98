/*
 * When invoked, wraps the profile in SetUserProfileApply and hands it to WaveLifecycle.stageReady
 * with the shared lifecycle instead of applying it directly.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext
import io.privonor.wave.internal.WaveLifecycle

internal class SetUserProfileOnReady(private val profile: PrivonorUserProfile?) : Function0<Unit> {
    override fun invoke() {
        val ctx = WaveContext
        WaveLifecycle.stageReady(
            WaveContext.lifecycle,
            SetUserProfileApply(ctx, profile)
        )
    }
}
