/*
 * Ties banner placements to the lifecycle of the Activity that hosts them, using the manager's
 * states map, whose entries record that Activity. Stopping an Activity marks its placements
 * pending and pauses their shown ads. Resuming it undoes both and schedules a refresh for
 * placements whose banner is not ready. Destroying it removes its placements.
 */
package io.privonor.wave

import android.app.Activity

internal class ActivityCallbacks(val bannerManager: BannerAdManager2) : ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Map.filter builds a new map before the loop runs, so removePlacement is called while
        // iterating that result, not states itself.
        bannerManager.states
            .filter { (_, entry) ->
                entry.activity == activity
            }
            .forEach { (placementId, _) ->
                bannerManager.removePlacement(placementId)
            }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        bannerManager.states
            .filter { (_, entry) ->
                entry.activity == activity
            }
            .onEach { (placementId, _) ->
                bannerManager.pendingIds.add(placementId)
                bannerManager.shownAds[placementId]?.let { ad ->
                    bannerManager.adStateNotifier.triggerPause(ad)
                }
            }
    }

    override fun onActivityResumed(activity: Activity) {
        bannerManager.states
            .filter { (_, entry) ->
                entry.activity == activity
            }
            .forEach { (placementId, _) ->
                bannerManager.pendingIds.remove(placementId)
                bannerManager.shownAds[placementId]?.let { ad ->
                    bannerManager.adStateNotifier.triggerResume(ad)
                }
                // A refresh is scheduled only after the placement has left pendingIds and its
                // shown ad, if any, has been resumed.
                if (!bannerManager.isBannerReady(placementId)) {
                    with(bannerManager) { placementId.scheduleRefresh() }
                }
            }
    }
}
