package io.privonor.wave

internal class ResetAndNotifyAction(private val owner: TcfConsentViewModel) : () -> Unit {

    override fun invoke() {
        val layer = AcceptAllLayer(vendorConsent = 2)
        owner.tcfService.addLayer(layer)
        // postValue allows this to run off the main thread; observers receive null on the main
        // thread.
        owner.mutableViewPartners.postValue(null)
    }

}
