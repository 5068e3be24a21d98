package io.privonor.wave

/**
 * What WaveAdLifecycleTracker holds as its inspect data provider. No caller reads a member of it.
 */
class DefaultRequestFactory
