/*
 * Shuts down the ad partners controller taken from the shared context when invoked.
 */
package io.privonor.wave

class ShutdownAction : () -> Unit {

    private val adPartnersController by WaveContext.adPartnersLazy
    override fun invoke() {
        adPartnersController.shutdown()
    }
}
