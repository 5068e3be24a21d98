/*
 * A lambda that builds a new AdClickHandler on each call from the lazily created DspDependencies
 * values.
 */
package io.privonor.wave

val AdDependencyProvider = { AdClickHandler(DspDependencies.clickRepository.value, DspDependencies.adEventTracker.value, DspDependencies.trackingParametersBuilder.value, DspDependencies.errorReporter.value, DspDependencies.connectivityProvider.value) }
