/*
 * Returns a fresh WaveLifecycle on every call; nothing is cached.
 */
package io.privonor.wave

import io.privonor.wave.internal.WaveLifecycle

internal object WaveLifecycleFactory : () -> WaveLifecycle {

    override fun invoke(): WaveLifecycle {
       return WaveLifecycle()
    }
}
