/*
 * Sends exceptions caught by executors to an error-level LogErrorAction on the CPU executor.
 * Before WaveContext is initialized, it only prints a reminder to initialize the SDK, because the
 * logging path is not available yet.
 */
package io.privonor.wave

import io.privonor.wave.threading.cpuExecutor

class ExecutorExceptionLogger : Function1<Throwable, Unit> {

    override fun invoke(exception: Throwable) {
        if (WaveContext.isInitialized()) {
            cpuExecutor(
                LogErrorAction(
                    message = "EXECUTOR_CAUGHT_EXCEPTION",
                    throwable = exception,
                    level = LogLevel.ERROR,
                )
            )
        } else {
            Logger2.logMessage("Please make sure you call PrivonorWave.initialize(applicationContext);")
        }
    }

    companion object {
        /**
         * Shared instance, exposed as a static field so Java callers can pass it without a
         * companion lookup.
         */
        @JvmField
        val instance = ExecutorExceptionLogger()
    }
}
