/*
 * Returns whatever AppModule.sdkState holds at the moment of the call.
 */
package io.privonor.wave

object SdkStateProvider : () -> Any? {
    override fun invoke(): Any? = AppModule.sdkState.value
}
