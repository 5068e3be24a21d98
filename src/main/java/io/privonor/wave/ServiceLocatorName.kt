package io.privonor.wave

/**
 * ServiceLocator is WaveContext. ServiceLocator.java, an older copy of the locator built on numbered
 * fields, stays out of the build (its providers are missing), so the name points here.
 */
internal typealias ServiceLocator = WaveContext
