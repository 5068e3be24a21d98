/*
 * Holds one callback list per ad event and fans an event out to every callback in the matching
 * list. Callers register by adding to the public lists directly, or through addAction for result
 * handlers. Each trigger method logs the event, then calls the listeners synchronously in
 * insertion order on the caller's thread.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd

class AdEventDispatcher4 {

    /**
     * These are plain ArrayLists, so a listener that adds to or removes from the list being
     * dispatched makes the iteration throw ConcurrentModificationException.
     */
    val listeners = ArrayList<(RetrievedAd) -> Unit>()
    val actionListeners = ArrayList<ResultHandlerCallback>()
    val failedListeners = ArrayList<(RetrievedAd) -> Unit>()
    val successListeners = ArrayList<(RetrievedAd) -> Unit>()
    val closeListeners = ArrayList<(RetrievedAd) -> Unit>()
    val clickListeners = ArrayList<(RetrievedAd) -> Unit>()
    val rewardListeners = ArrayList<(RetrievedAd) -> Unit>()
    val pauseListeners = ArrayList<(RetrievedAd) -> Unit>()
    val resumeListeners = ArrayList<(RetrievedAd) -> Unit>()
    val customEventListeners = ArrayList<(CustomEventData) -> Unit>()
    val errorListeners = ArrayList<(RetrievedAd) -> Unit>()
    val dismissListeners = ArrayList<(RetrievedAd) -> Unit>()
    val showInitListeners = ArrayList<(RetrievedAd) -> Unit>()
    val completionListeners = ArrayList<(RetrievedAd) -> Unit>()
    val hideListeners = ArrayList<(RetrievedAd) -> Unit>()
    val newRequestListeners = ArrayList<(io.privonor.wave.ad.AdType) -> Unit>()

    /**
     * Only appends, so a handler added twice stays in the list twice.
     */
    fun addAction(action: ResultHandlerCallback) {
        actionListeners += action
    }

    fun triggerPause(ad: RetrievedAd) {
        Logger.i("Triggering pause for: ${AdUtils.adType(ad.response)}")
        pauseListeners.forEach { listener ->
            listener(ad)
        }
    }

    fun triggerResume(ad: RetrievedAd) {
        Logger.i("Triggering resume for: ${AdUtils.adType(ad.response)}")
        resumeListeners.forEach { listener ->
            listener(ad)
        }
    }

    fun triggerSuccessfulShow(ad: RetrievedAd) {
        Logger.i("Triggering successful show")
        successListeners.forEach { listener ->
            listener.invoke(ad)
        }
    }

    fun triggerClick(ad: RetrievedAd) {
        Logger.i("Triggering click")
        clickListeners.forEach { listener ->
            listener.invoke(ad)
        }
    }

    /**
     * Custom events carry a CustomEventData rather than an ad, so they have their own typed list.
     */
    fun triggerCustomEvent(event: CustomEventData) {
        Logger.i("Triggering custom event: ${event.label}. ${event.extras}")
        customEventListeners.forEach { listener ->
            listener.invoke(event)
        }
    }
}
