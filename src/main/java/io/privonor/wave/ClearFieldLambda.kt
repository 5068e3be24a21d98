/*
 * Ignores its argument and clears pendingLaunch on the callback's owner.
 */
package io.privonor.wave

class ClearFieldLambda(private val owner: ReceiverCallback) :
    (Any?) -> Unit {
    override fun invoke(map: Any?) {
        owner.owner.pendingLaunch = null
    }
}
