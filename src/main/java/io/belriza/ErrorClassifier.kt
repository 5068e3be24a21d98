package io.belriza

/**
 * Tells an error that retrying can't mend from one worth another try.
 */
interface ErrorClassifier {
    fun unrecoverable(e: Throwable): Boolean
}
