/*
 * Builds a SentryEx.SentryExceptionValue from a Throwable: its runtime class name split into
 * module and type, its message as value, and its stack elements as frames.
 */
package io.privonor.wave.sentry.model

internal object ExceptionMapper {
    fun toExceptionValue(throwable: Throwable): SentryEx.SentryExceptionValue {
        // Splits at the last dot, so java.lang.IllegalStateException gives module java.lang and
        // type IllegalStateException, and a name without a dot gives an empty module.
        val (packageName, exceptionType) = throwable.javaClass.name.let { name ->
            val dotIndex = name.lastIndexOf('.')
            if (dotIndex < 0) {
                "" to name
            } else {
                name.substring(0, dotIndex) to name.substring(dotIndex + 1, name.length)
            }
        }

        return SentryEx.SentryExceptionValue(
            type = exceptionType,
            value = throwable.message,
            module = packageName,
            stacktrace = SentryStacktrace(
                frames = throwable
                    .stackTrace
                    .map(SentryStacktrace::StackFrame)
                    .reversed()
            )
        )
    }
}
