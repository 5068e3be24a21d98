/*
 * Returns a new SdkBootstrap on each call.
 */
package io.privonor.wave

internal object SdkBootstrapFactory : () -> SdkBootstrap {
    override fun invoke(): SdkBootstrap {
        val sdkBootstrap = SdkBootstrap()
        return sdkBootstrap
    }
}
