package io.belriza

/**
 * The server refused the request (HTTP 4xx): sending it again gives the same answer.
 */
class BadResponseException(val code: Int, message: String) : Exception("HTTP $code: $message")
