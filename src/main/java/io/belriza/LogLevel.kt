package io.belriza

/**
 * Breadcrumb levels are the ad SDK's log levels.
 */
internal typealias LogLevel = io.privonor.wave.LogLevel
