package io.privonor.wave

/** Reports [exception] under [code] to [errorReporter], with [metadata] as the report's extras. */
internal object ErrorLogger {
    fun report(errorReporter: AdEventListener3, code: String, exception: Exception, metadata: Map<String, Any?>) =
        errorReporter.report(code, exception, extras = metadata)
}
