package io.privonor.wave

/** An error the SDK hands to the host's listeners, such as a missing placement id. */
class WaveException(message: String, cause: Throwable? = null) : Exception(message, cause)
