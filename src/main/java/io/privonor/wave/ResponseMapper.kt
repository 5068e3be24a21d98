/*
 * Turns a proxy event into an ImpressionData and stores it on the listener's owner as a pending
 * launch paired with the listener's event key. A null map, or a map with no entry under the
 * mapper's ping action name, returns without any effect. Each field is read by calling one of the
 * mapper's handles on that entry.
 */
package io.privonor.wave

class ResponseMapper(
    val mapper: ProxyReceiverRegistrar,
    target: ImpressionDataListener,
) : (Any?) -> Unit {
    val target: ImpressionDataListener = target

    override fun invoke(proxyEvent: Any?) {
        // A non-map event throws ClassCastException here, before the try, so it reaches the caller
        // and not onFailure.
        val map = proxyEvent as Map<*, *>?
        val receiver = map?.get(mapper.pingActionName) ?: return
        // Any reflection or cast failure goes to onFailure, and no impression is stored.
        try {
            val adId = mapper.unregisterMethod.invoke(receiver)?.toString()
            // The second handle is tried only when the first returns null. A result that isn't a
            // String becomes null instead of failing.
            val vastTag = (mapper.addListenerMethod.invoke(receiver)
                ?: mapper.removeListenerMethod.invoke(receiver)) as? String
            val creativeId = (mapper.clearMethod.invoke(receiver)
                ?: mapper.onLoadedMethod.invoke(receiver)) as? String
            // Skipped when onErrorMethod is null. Otherwise its result passes through
            // handlerFactory, and toPlacementType gets whatever that gives, null included.
            val responseType = mapper.onErrorMethod?.invoke(receiver)
                ?.let { mapper.handlerFactory.invoke(it) } as? String
            val placementType = mapper.toPlacementType(responseType)
            val hints = mapper.dispatchMethod.invoke(receiver) as? String

            val data = ImpressionData(
                cpm = adId,
                cpi = null,
                dsp = vastTag,
                placementId = creativeId,
                placementType = placementType,
                creativeId = hints
            )
            val listener = target
            listener.owner.pendingLaunch = listener.eventKey to data
        } catch (e: Exception) {
            target.onFailure(e)
        }
    }

}
