/*
 * Deferred action that passes onError an IOException carrying the response status code, such as
 * "Unsuccessful response code received: 404".
 */
package io.privonor.wave

import java.io.IOException

import okhttp3.Response

internal class ErrorCallbackAction(
    private val onError: (IOException) -> Unit,
    private val response: Response
) : () -> Unit {
    override fun invoke() =
        onError(IOException("Unsuccessful response code received: ${response.code}"))
}
