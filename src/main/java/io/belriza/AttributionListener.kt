package io.belriza

/**
 * Called on the main thread with each attribution the SDK gets, stored or new.
 */
fun interface AttributionListener {
    fun onAttributionChanged(response: AttributionResponse)
}
