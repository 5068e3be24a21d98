package io.privonor.wave.dsp.ads

/**
 * Tells a [PrivonorAdsFullscreenAdListener] why an ad could not be displayed; the internal error is
 * the cause.
 */
open class PrivonorAdsAdDisplayFailureException(cause: Throwable?, message: String?) :
    Exception(message ?: cause?.message, cause) {

    constructor(cause: Throwable) : this(cause, cause.message)

    /** The form NotAvailableException calls; the last two arguments are not kept. */
    constructor(
        cause: Throwable?,
        message: String?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(cause, message)
}
