package io.privonor.wave.sdk

/**
 * Listener of the deprecated enable…Adapter calls, which do nothing; it is never called.
 */
interface PrivonorAdapterListener
