/*
 * Marks the value as downloaded in the media cache, then passes it to the callback.
 */
package io.privonor.wave

internal class InvokeWithCallback(
    private val owner: MediaCache,
    private val value: String,
    private val callback: (String) -> Unit
) : Function0<Unit> by ({
    owner.markDownloaded(value)
    callback(value)
})
