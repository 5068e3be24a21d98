package io.privonor.wave

/**
 * A new AdClickHandler is built on every call from the current DspDependencies values.
 */
val AdDependencyProvider = { AdClickHandler(DspDependencies.clickRepository, DspDependencies.adEventTracker, DspDependencies.trackingParametersBuilder, DspDependencies.errorReporter, DspDependencies.connectivityProvider) }
