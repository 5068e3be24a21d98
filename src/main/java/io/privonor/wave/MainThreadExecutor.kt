/*
 * Runs commands and delayed tasks on the Android main thread through a single Handler bound to the
 * main looper. Anything thrown while one runs is caught and passed to the inherited errorHandler,
 * so a failure never escapes into the looper.
 */
package io.privonor.wave

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

internal class MainThreadExecutor : DefaultConfig() {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Posts at the back of the main queue, so the command runs later even when called from the
     * main thread.
     */
    override fun execute(command: Runnable) {
        mainHandler.post { runCommand(command, this) }
    }

    /**
     * The delay is converted to milliseconds; the task's return value is discarded.
     */
    override fun scheduleAfter(delay: Long, timeUnit: TimeUnit, f: Function0<Any?>) {
        mainHandler.postDelayed({ runTask(f, this) }, timeUnit.toMillis(delay))
    }

    /**
     * Both helpers catch Throwable, not just Exception, so errors reach errorHandler too.
     */
    private companion object {
        private fun runCommand(command: Runnable, executor: MainThreadExecutor) {
            try {
                command.run()
            } catch (e: Throwable) {
                executor.errorHandler(e)
            }
        }

        private fun runTask(task: Function0<Any?>, executor: MainThreadExecutor) {
            try {
                task()
            } catch (e: Throwable) {
                executor.errorHandler(e)
            }
        }
    }
}
