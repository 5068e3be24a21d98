package io.privonor.wave

/** Why an ad could not be shown; the show listener gets it in onAdShowFailed. */
open class AdShowException(cause: Throwable?, message: String?) : Exception(message, cause) {
    constructor(cause: Throwable) : this(cause, cause.message)

    /** The form NotAvailable calls; the int (which arguments were defaults) is not kept. */
    constructor(cause: Throwable?, message: String?, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(cause, message)
}
