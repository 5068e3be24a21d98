/*
 * Runs an OkHttp request on the calling thread. The outcome goes to cpuExecutor: a response goes
 * to onSuccess, and an IOException goes to onFailure.
 */
package io.privonor.wave

import io.privonor.wave.threading.cpuExecutor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal class ExecuteHttpCallTask(
    private val clientHolder: HttpClientHost,
    private val request: Request,
    private val onSuccess: (Response) -> Unit,
    private val onFailure: (Exception) -> Unit
) : () -> Unit {
    override fun invoke() {
        try {
            val call = clientHolder.clientLazy.value.newCall(request)
            // execute blocks until a response arrives. Exceptions other than IOException are not
            // caught here and leave invoke.
            val response = call.execute()
            cpuExecutor(SuccessTask(onSuccess, response))
        } catch (e: IOException) {
            cpuExecutor(FailureTask(onFailure, e))
        }
    }
}
