package io.belriza

/**
 * The SDK was shut down, so nothing more is sent.
 */
class NetworkShutdownException : Exception("Network is shut down")
