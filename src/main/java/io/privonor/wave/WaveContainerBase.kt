package io.privonor.wave

/** PrivonorWaveContainer's base: the empty AbstractPlaceholder. */
typealias WaveContainerBase = AbstractPlaceholder
