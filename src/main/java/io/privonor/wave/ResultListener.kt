package io.privonor.wave

/**
 * The loader's answer for one ad: onDismiss when it is ready, onResult with the failure otherwise.
 */
interface ResultListener {
    fun onResult(exception: ProcessingException)
    fun onDismiss()
}
