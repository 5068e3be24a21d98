package io.privonor.wave

import okhttp3.Response

/** Hands a finished call's response to its callback. */
internal class SuccessTask(private val onSuccess: (Response) -> Unit, private val response: Response) : () -> Unit {
    override fun invoke() = onSuccess(response)
}

/** Hands a failed call's exception to its callback. */
internal class FailureTask(private val onFailure: (Exception) -> Unit, private val exception: Exception) : () -> Unit {
    override fun invoke() = onFailure(exception)
}
