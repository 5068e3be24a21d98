package io.belriza

/**
 * Read from the deep link itself: its URL and query parameters.
 */
class PreliminaryRetargetingParameters(val url: String, val parameters: Map<String, String>)
