package io.belriza

/**
 * Called on the main thread as soon as a deep link arrives, before the server has seen it.
 */
fun interface PreliminaryRetargetingParametersListener {
    fun onPreliminaryRetargetingParameters(parameters: PreliminaryRetargetingParameters)
}
