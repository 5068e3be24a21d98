package io.belriza

/**
 * Called on the main thread when the attribution server answers a deep link with retargeting
 * parameters.
 */
fun interface RetargetingParametersListener {
    fun onRetargetingParameters(parameters: RetargetingParameters)
}
