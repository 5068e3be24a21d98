/*
 * Function object that returns the receiver's on-receive method name from IntentAction.
 */
package io.privonor.wave

internal object ReceiverMethodNameProvider : () -> String {
    override fun invoke(): String {
        return IntentAction.RECEIVER_ON_RECEIVE_METHOD_NAME.value()
    }
}
