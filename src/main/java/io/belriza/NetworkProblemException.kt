package io.belriza

/**
 * The request didn't get an answer (no connection, timeout, HTTP 5xx): it may work later.
 */
class NetworkProblemException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
