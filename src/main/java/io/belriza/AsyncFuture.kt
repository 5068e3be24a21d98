/*
 * Wraps a coroutine Deferred as a Future, so coroutines can await the same result that other
 * callers take with a blocking get. A blocking get runs the await inside runBlocking. Failures
 * come out as ExecutionException, while cancellations and timeouts keep their own types.
 */
package io.belriza

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * A Future over a coroutine: Java callers block on get(), Kotlin callers suspend on await().
 */
class AsyncFuture<T> internal constructor(private val deferred: Deferred<T>) : Future<T> {

    suspend fun await(): T = deferred.await()

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        deferred.cancel()
        return true
    }

    override fun isCancelled(): Boolean = deferred.isCancelled

    override fun isDone(): Boolean = deferred.isCompleted

    override fun get(): T = unwrap { runBlocking { deferred.await() } }

    override fun get(timeout: Long, unit: TimeUnit): T = unwrap {
        try {
            runBlocking { withTimeout(unit.toMillis(timeout)) { deferred.await() } }
        } catch (e: TimeoutCancellationException) {
            // withTimeout reports expiry as a cancellation exception, so it is turned into
            // TimeoutException here and unwrap does not pass it on as a cancellation.
            throw TimeoutException("Timed out after $timeout $unit")
        }
    }

    private inline fun unwrap(block: () -> T): T {
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: TimeoutException) {
            throw e
        } catch (e: Throwable) {
            throw ExecutionException(e)
        }
    }
}
