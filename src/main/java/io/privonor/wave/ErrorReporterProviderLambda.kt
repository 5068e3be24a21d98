/*
 * Zero-argument function that returns the error reporter held lazily by WaveContext, cast to
 * ErrorReporter.
 */
package io.privonor.wave

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Provides the error reporter.
 */
class ErrorReporterProviderLambda : Lambda<Any>(0), Function0<Any> {
    /**
     * Lazy.value creates the reporter on the first call and returns the same instance afterwards.
     */
    override fun invoke(): Any {
        return WaveContext.errorReporterLazy.value as ErrorReporter
    }

    companion object {
        @JvmField
        val instance = ErrorReporterProviderLambda()
    }
}
