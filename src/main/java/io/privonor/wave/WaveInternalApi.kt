package io.privonor.wave

/**
 * Marks members meant for the SDK's own adapters only.
 */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class WaveInternalApi
