package io.belriza

/**
 * Returned by each listener registration; unsubscribe() ends it.
 */
fun interface Subscription {
    fun unsubscribe()
}
