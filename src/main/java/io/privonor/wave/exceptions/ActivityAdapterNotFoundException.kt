package io.privonor.wave.exceptions

/**
 * Thrown by the snapshot capture when it finds no adapter for the current activity.
 */
class ActivityAdapterNotFoundException(message: String? = null) : Exception(message)
