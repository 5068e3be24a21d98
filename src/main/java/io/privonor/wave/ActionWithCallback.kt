/*
 * Marks the cache key as downloaded in the media cache, then passes that key to the callback.
 */
package io.privonor.wave

internal class ActionWithCallback(
    private val mediaCache: MediaCache,
    private val cacheKey: String,
    private val callback: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        mediaCache.markDownloaded(cacheKey)
        callback(cacheKey)
    }
}
