/*
 * Deferred task that reports the stored message, throwable and level to the app's error reporter
 * with an empty attribute map.
 */
package io.privonor.wave

internal class LogErrorAction(
    private val message: String,
    private val throwable: Throwable,
    private val level: LogLevel
): () -> Unit {
    override fun invoke() {

        AppModule.errorReporterLazy.value.logError(
            message,
            throwable,
            level,
            emptyMap<String, Any?>()
        )

    }
}
