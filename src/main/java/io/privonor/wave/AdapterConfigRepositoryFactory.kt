/*
 * Acts as a no-argument factory: each invoke builds a fresh AdapterConfigRepository from the
 * waveLifecycle and persistent-store values that WaveContext holds at that moment.
 */
package io.privonor.wave

import io.privonor.wave.mediation.adapter.config.AdapterConfigRepository

object AdapterConfigRepositoryFactory : () -> AdapterConfigRepository {
    override fun invoke(): AdapterConfigRepository {
        return AdapterConfigRepository(
            WaveContext.waveLifecycle.value,
            WaveContext.persistentStoreLazy.value
        )
    }
}
