package io.belriza

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * A Future that is done from the start and holds the given value.
 */
class ValueFuture<T>(private val value: T) : Future<T> {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = false

    override fun isCancelled(): Boolean = false

    override fun isDone(): Boolean = true

    override fun get(): T = value

    override fun get(timeout: Long, unit: TimeUnit): T = value
}
