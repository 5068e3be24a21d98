/*
 * Binds an IOException to a callback; each invoke passes that same exception to it.
 */
package io.privonor.wave

import java.io.IOException

internal class IoExceptionCallback(
    private val callback: (IOException) -> Unit,
    private val exception: IOException
) : () -> Unit {

    override fun invoke() {
        callback(exception)
    }

}
