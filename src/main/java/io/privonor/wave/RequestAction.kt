package io.privonor.wave

internal class RequestAction(
    private val owner: AdViewModel,
    private val type: BaseFullscreenAd,
    private val items: List<*>,
    private val name: String,
    private val extras: Map<String, Any?>
) : () -> Unit {

    override fun invoke() {
        // Forwards the values unchanged: items become errors, name becomes the event type, and
        // extras become metadata.
        owner.adStateNotifier.dispatchBiEvent(
            containerType = type,
            eventType = name,
            errors = items,
            metadata = extras
        )
    }

}
