/*
 * Routes ad events, custom DSP events and DSP clicks to callbacks kept in insertion-ordered global
 * sets and in per-ad-id lists. Each dispatch method calls the list stored under the event's id,
 * then the matching global set. The companion adds callbacks to a per-id list.
 */
package io.privonor.wave

/**
 * Fans out ad events to registered listeners.
 *
 * Global listeners receive every event; listeners registered for an ad id
 * only receive events for that ad and are notified first.
 */
class AdEventDispatcher2 {

        companion object {
            /**
             * Creates the list on the first listener for an id and appends to it afterwards. A
             * null id is an ordinary key, and adding the same listener twice makes it run twice.
             */
            fun LinkedHashMap<Any?, MutableList<(Any?) -> Unit>>.addListener(
                adId: Any?,
                listener: (Any?) -> Unit
            ) {
                getOrPut(adId) { mutableListOf() }.add(listener)
            }

            /**
             * addListener in the form its callers use: the map first, and an action typed on the
             * event its map carries.
             */
            @Suppress("UNCHECKED_CAST")
            fun addAction(
                map: LinkedHashMap<Any?, MutableList<(Any?) -> Unit>>,
                adId: Any?,
                action: (Nothing) -> Unit
            ) = map.addListener(adId, action as (Any?) -> Unit)
        }
    /**
     * Linked sets keep registration order for calls and hold only one copy of a given lambda
     * instance, unlike the per-id lists.
     */
    val adListeners = linkedSetOf<(Any?) -> Unit>()
    val dspClickListeners = linkedSetOf<(Any?) -> Unit>()
    val customEventListeners = linkedSetOf<(Any?) -> Unit>()
    val adViewListeners = linkedSetOf<(Any?) -> Unit>()
    val adClickListeners = linkedSetOf<(Any?) -> Unit>()

    val viewListenersByKey = linkedMapOf<Any?, MutableList<(Any?) -> Unit>>()
    val adListenersByKey = linkedMapOf<Any?, MutableList<(Any?) -> Unit>>()
    val clickListenersByKey = linkedMapOf<Any?, MutableList<(Any?) -> Unit>>()
    val dspClickListenersByKey = linkedMapOf<Any?, MutableList<(Any?) -> Unit>>()
    val closeListenersByKey = linkedMapOf<Any?, MutableList<(Any?) -> Unit>>()
    val rewardListenersByKey = linkedMapOf<Any?, MutableList<(Any?) -> Unit>>()
    val errorListenersByKey = linkedMapOf<Any?, MutableList<(Any?) -> Unit>>()
    val skipListenersByKey = linkedMapOf<Any?, MutableList<(Any?) -> Unit>>()
    val customEventListenersByKey = linkedMapOf<Any?, MutableList<(Any?) -> Unit>>()

    fun dispatchAdEvent(ad: ActivityEvent) {
        // An id with no registrations gives null here, so only the global set runs.
        adListenersByKey[ad.id]?.forEach { it(ad) }
        adListeners.forEach { it(ad) }
    }

    fun dispatchCustomEvent(
        ad: ActivityEvent,
        label: String,
        trackingUrls: List<String>,
        extras: Map<String, String>
    ) {
        // One data object is built and handed to every listener, per-id and global alike.
        val info = DspCustomEventData(ad, label, trackingUrls, extras)
        customEventListenersByKey[ad.id]?.forEach { it(info) }
        customEventListeners.forEach { it(info) }
    }

    fun dispatchDspClick(
        ad: ActivityEvent,
        clickUrl: String?,
        trackingUrls: List<String>,
        extras: Map<String, Any?>
    ) {
        val info = DspClickInfo(ad, clickUrl, trackingUrls, extras)
        dspClickListenersByKey[ad.id]?.forEach { it(info) }
        dspClickListeners.forEach { it(info) }
    }

}
