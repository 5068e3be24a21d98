package io.belriza

/**
 * Callback form of a Future, for BelriZaSdk.toPromise.
 */
interface Promise<V> {
    fun resolve(value: V)

    fun reject(error: Throwable)
}
