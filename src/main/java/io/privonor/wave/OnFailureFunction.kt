/*
 * Wraps AdRequestCallback.onFailure as a one-argument function, so an exception passed to invoke
 * goes to the bound callback.
 */
package io.privonor.wave

import kotlin.jvm.internal.FunctionReferenceImpl

class OnFailureFunction(target: AdRequestCallback) :
    FunctionReferenceImpl(
        1,
        target,
        AdRequestCallback::class.java,
        "onFailure",
        "onFailure(Ljava/lang/Exception;)V",
        0
    ), Function1<Exception, Any?> {

    override fun invoke(p1: Exception) = (this.receiver as AdRequestCallback).onFailure(p1)
}
