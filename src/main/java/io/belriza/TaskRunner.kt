package io.belriza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs the SDK's tasks off the main thread. One failing task doesn't stop the others; shutdown()
 * cancels all of them.
 */
internal class TaskRunner(private val logger: Logger) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Suppress("UNCHECKED_CAST")
    fun <T> run(task: Task): AsyncFuture<T> = AsyncFuture(scope.async { task.execute() as T })

    fun <T> run(block: suspend () -> T): AsyncFuture<T> = AsyncFuture(scope.async { block() })

    /**
     * For work nobody waits on: a failure is logged instead of reaching the thread's handler.
     */
    fun launch(name: String, block: suspend () -> kotlin.Unit) {
        scope.launch {
            try {
                block()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                logger.error("Task $name failed", e)
            }
        }
    }

    fun shutdown() {
        scope.cancel()
    }
}
