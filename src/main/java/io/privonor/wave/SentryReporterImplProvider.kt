/*
 * Each call builds a new SentryReporterImpl around WaveContext's lazily created reporter.
 */
package io.privonor.wave

internal object SentryReporterImplProvider :
    () -> SentryReporterImpl {

    override fun invoke(): SentryReporterImpl {
        return SentryReporterImpl(WaveContext.sentryReporterLazy.value)
    }
}
