package io.privonor.wave

internal class RequestAction(
    private val viewModel: AdViewModel,
    private val ad: BaseFullscreenAd,
    private val urls: List<*>,
    private val eventType: String,
    private val extras: Map<String, Any?>
) : () -> Unit {

    override fun invoke() {
        // Forwards the values unchanged: urls become errors, eventType becomes the event type, and
        // extras become metadata.
        viewModel.adStateNotifier.dispatchBiEvent(
            containerType = ad,
            eventType = eventType,
            errors = urls,
            metadata = extras
        )
    }

}
