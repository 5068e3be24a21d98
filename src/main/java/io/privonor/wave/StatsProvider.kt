/*
 * Builds a new TcfStringBuilder on each call from WaveContext's lazily created error reporter.
 */
package io.privonor.wave

internal object StatsProvider : () -> TcfStringBuilder {

    override fun invoke(): TcfStringBuilder {
        return TcfStringBuilder(WaveContext.errorReporterLazy.value)
    }

}
