/*
 * Uncaught exception handler that logs a crash when its stack trace, or that of any cause, has a
 * frame in an io.privonor class. It then passes every exception on to the stored previous handler.
 * Logging runs on the CPU executor only once the app module is initialized; otherwise only a
 * warning is written.
 */
package io.privonor.wave

import io.privonor.wave.threading.cpuExecutor

object PrivonorCrashHandler : Thread.UncaughtExceptionHandler {
    var defaultHandler: Thread.UncaughtExceptionHandler? = null
    var handlerInstalled: Boolean = false

    @JvmStatic
    fun isFromPrivonorSdk(e: Throwable): Boolean {
        var element: StackTraceElement? = null
        for (stackTraceElement in e.stackTrace) {
            if (stackTraceElement.className.startsWith("io.privonor")) {
                element = stackTraceElement
                break
            }
        }
        return if (element != null) {
            true
        } else {
            val cause = e.cause
            cause != null && isFromPrivonorSdk(cause)
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (isFromPrivonorSdk(e)) {
            val level = LogLevel.FATAL
            val message = "UNCAUGHT_EXCEPTION"

            if (AppModule.isInitialized()) {
                cpuExecutor(
                        LogErrorAction(
                                message,
                                e,
                                level
                        )
                )
            } else {
                warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
        }
        // This runs for SDK and non-SDK exceptions alike; if defaultHandler is null, nothing
        // further handles the exception.
        defaultHandler?.uncaughtException(t, e)
    }
}
