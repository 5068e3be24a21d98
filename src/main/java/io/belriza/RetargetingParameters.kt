package io.belriza

/**
 * The attribution server's answer to a deep link: the link it resolved and its attributes.
 */
class RetargetingParameters(val url: String, val attributes: Map<String, String>)
