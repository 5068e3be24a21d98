package io.privonor.wave

class ResponseMapper(
    val mapper: ProxyReceiverRegistrar,
    target: ImpressionDataListener,
) : (Any?) -> Unit {
    val target: AdEventListener = target

    override fun invoke(proxyEvent: Any?) {
        // proxyEvent must be a Map or null; this cast sits outside the try.
        val map = proxyEvent as Map<*, *>?
        val receiver = map?.get(mapper.pingActionName.value) ?: return
        // Any reflection or cast failure goes to notifyError, and no impression is stored.
        try {
            val adId = mapper.unregisterMethod.value.invoke(receiver)?.toString()
            // Takes the first non-null result; a non-String result becomes null.
            val vastTag = (mapper.addListenerMethod.value.invoke(receiver)
                ?: mapper.removeListenerMethod.value.invoke(receiver)) as? String
            val creativeId = (mapper.clearMethod.value.invoke(receiver)
                ?: mapper.onLoadedMethod.value.invoke(receiver)) as? String
            val responseType = mapper.onErrorMethod.value.invoke(receiver)
                ?.let { mapper.handlerFactory.value.invoke(it) } as? String
            val placementType = mapper.toPlacementType(responseType)
            val hints = mapper.dispatchMethod.value.invoke(receiver) as? String

            val data = ImpressionData(
                adId = adId,
                volume = null,
                vastTag = vastTag,
                creativeId = creativeId,
                placementType = placementType,
                impAdHintsJson = hints
            )
            val listener = target as ImpressionDataListener
            // Overwrites the previous last impression with the pair of this listener's key and
            // data.
            listener.state.lastImpression = listener.eventKey to data
        } catch (e: Exception) {
            (target as ImpressionDataListener).notifyError(e)
        }
    }

}
