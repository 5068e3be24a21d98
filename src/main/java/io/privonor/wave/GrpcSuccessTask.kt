package io.privonor.wave

/**
 * Hands the response of a finished call to the success callback.
 */
class GrpcSuccessTask<S>(private val onSuccess: (S) -> Unit, private val response: S) : () -> Unit {
    override fun invoke() = onSuccess(response)
}
