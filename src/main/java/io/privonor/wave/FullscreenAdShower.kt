/*
 * Shows a fullscreen ad: it looks the ad up by id in PrefsCache, registers the caller's listener
 * with AdEventDispatcher2 under the ad's id, and then starts WaveAdViewActivity. The ad's id and
 * markup type name go to the activity as intent extras. Listeners are registered before the
 * activity is started. The two show overloads differ only in listener type, and the
 * AdEventListener2 one also receives reward events.
 */
package io.privonor.wave

import android.app.Activity
import android.content.Intent

import com.safedk.android.utils.Logger

import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity

class FullscreenAdShower(private val fullscreenAdsHolder: PrefsCache, private val dspAdStateNotifier: AdEventDispatcher2) {
    fun show(activity: Activity, id: String, listener: AdShowListener) {
        // An id missing from the cache yields null. No activity starts, and the listener receives
        // NotAvailable. An entry of another type fails the cast.
        val currentAd = (fullscreenAdsHolder.cache[id] as BaseFullscreenAd?)

        if (currentAd != null) {
            registerListeners(currentAd, listener)

            startActivity(
                activity,
                Intent(activity, WaveAdViewActivity::class.java).apply {
                    putExtra("adId", currentAd.adId)
                    putExtra("adViewType", currentAd.markupType.name)
                })
        } else {
            return listener.onAdShowFailed(NotAvailable.INSTANCE)
        }
    }

    /**
     * Follows the same steps as the AdShowListener overload. Because the listener here is an
     * AdEventListener2, registerListeners also adds a reward handler for it.
     */
    fun show(activity: Activity, id: String, listener: AdEventListener2) {
        val currentAd = (fullscreenAdsHolder.cache[id] as BaseFullscreenAd?)

        if (currentAd != null) {
            registerListeners(currentAd, listener)

            startActivity(
                activity,
                Intent(activity, WaveAdViewActivity::class.java).apply {
                    putExtra("adId", currentAd.adId)
                    putExtra("adViewType", currentAd.markupType.name)
                })
        } else {
            return listener.onAdShowFailed(NotAvailable.INSTANCE)
        }
    }

    /**
     * Adds one handler per event kind, each under baseAd.adId in its own dispatcher map, so the
     * dispatcher can route events for that ad to this listener.
     */
    fun registerListeners(baseAd: BaseFullscreenAd, listener: AdActionListener) {
        // each handler forwards one kind of ad state change for this ad to the listener
        AdEventDispatcher2.addAction(dspAdStateNotifier.viewListenersByKey, baseAd.adId, DismissHandler(listener))

        AdEventDispatcher2.addAction(dspAdStateNotifier.adListenersByKey, baseAd.adId, AdDismissAction(listener))

        AdEventDispatcher2.addAction(dspAdStateNotifier.clickListenersByKey, baseAd.adId, ClickLambda(listener))

        AdEventDispatcher2.addAction(dspAdStateNotifier.closeListenersByKey, baseAd.adId, CloseHandler(listener))

        AdEventDispatcher2.addAction(dspAdStateNotifier.errorListenersByKey, baseAd.adId, ErrorReporter3(listener))

        AdEventDispatcher2.addAction(dspAdStateNotifier.customEventListenersByKey, baseAd.adId, ForwardingCallback(listener))

        AdEventDispatcher2.addAction(dspAdStateNotifier.dspClickListenersByKey, baseAd.adId, ListenerActionHandler(listener))

        // The reward handler is added only when the listener is an AdEventListener2.
        if (listener is AdEventListener2)
            AdEventDispatcher2.addAction(dspAdStateNotifier.rewardListenersByKey, baseAd.adId, ActionInvoker(listener))
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            activity.startActivity(intent)
        }
    }
}
