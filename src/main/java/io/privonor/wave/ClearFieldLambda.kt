package io.privonor.wave

class ClearFieldLambda(private val owner: ReceiverCallback) :
    (Map<*, *>) -> Unit {
    /**
     * The map argument is ignored. The only effect is clearing the pending callback.
     */
    override fun invoke(map: Map<*, *>) {
        owner.callbackHolder.pending = null
    }
}
