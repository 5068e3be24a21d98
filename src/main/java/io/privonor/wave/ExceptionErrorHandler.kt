/*
 * Passes an exception to the listener as a ProcessingException, with an empty message when it has
 * none.
 */
package io.privonor.wave

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ExceptionErrorHandler(private val errorSink: ResultListener) : Lambda<Unit>(1),
    Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        errorSink.onResult(ProcessingException(exception.message ?: ""))
    }
}
