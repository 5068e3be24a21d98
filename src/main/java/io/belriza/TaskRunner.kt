package io.belriza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Runs the SDK's tasks off the main thread. One failing task doesn't stop the others; shutdown()
 * cancels all of them. Tasks start once the tasks of the runners shut down before this one have ended.
 */
internal class TaskRunner(private val logger: Logger) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val previous = stopped

    @Suppress("UNCHECKED_CAST")
    fun <T> run(task: Task): AsyncFuture<T> = AsyncFuture(scope.async { previous.join(); task.execute() as T })

    fun <T> run(block: suspend () -> T): AsyncFuture<T> = AsyncFuture(scope.async { previous.join(); block() })

    /**
     * For work nobody waits on: a failure is logged instead of reaching the thread's handler.
     */
    fun launch(name: String, block: suspend () -> kotlin.Unit) {
        scope.launch {
            try {
                previous.join()
                block()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                logger.error("Task $name failed", e)
            }
        }
    }

    /**
     * Cancels the tasks without waiting for them; then runs once they (and those before) have ended.
     */
    fun shutdown(then: () -> kotlin.Unit) {
        scope.cancel()
        val tasks = scope.coroutineContext.job
        stopped = CoroutineScope(Dispatchers.IO).launch {
            previous.join()
            tasks.join()
            then()
        }
    }

    private companion object {
        @Volatile
        var stopped: Job = Job().apply { complete() }
    }
}
