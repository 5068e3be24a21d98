package io.privonor.wave

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

abstract class ErrorReportingExecutor(
  poolSize: Int = DEFAULT_POOL_SIZE,
  val reportErrors: Boolean,
  errorHandler: ExecutorErrorHandler
) : ScheduledThreadPoolExecutor(poolSize) {
  val errorHandler: (Throwable) -> Unit = errorHandler

  open fun scheduleAfter(delay: Long, timeUnit: TimeUnit, f: () -> Any?) {
    // The returned ScheduledFuture is dropped, so the caller cannot cancel the task.
    super.schedule(Runnable { f() }, delay, timeUnit)
  }

  public final override fun afterExecute(runnable: Runnable, throwable: Throwable?) {
    super.afterExecute(runnable, throwable)
    if (reportErrors) {
      var error = throwable
      // Failures of submitted tasks are kept inside their Future, so unwrap them here
      if (error == null && runnable is Future<*>) {
        try {
          // Only finished futures are read, so get() returns at once.
          if (runnable.isDone) runnable.get()
        } catch (e: CancellationException) {
          error = e
        } catch (e: ExecutionException) {
          // Reports the task's own throwable, not the wrapper.
          error = e.cause
        } catch (ie: InterruptedException) {
          // Restores the interrupt flag; nothing is reported in this case.
          Thread.currentThread().interrupt()
        }
      }
      if (error != null) errorHandler(error)
    }
  }

  companion object {
    /**
     * Zero core threads unless a subclass passes another size.
     */
    const val DEFAULT_POOL_SIZE = 0
  }
}

/** Receives what a task on an SDK executor throws; ExecutorExceptionLogger is the one in use. */
typealias ExecutorErrorHandler = (Throwable) -> Unit
