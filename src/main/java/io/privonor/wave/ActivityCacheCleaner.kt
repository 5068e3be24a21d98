/*
 * Drops cached ad requests tied to an activity when that activity is destroyed; the other
 * lifecycle callbacks do nothing.
 */
package io.privonor.wave

import android.app.Activity

internal class ActivityCacheCleaner(
    private val hostCache: HostAdCache
) : ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity) {
        // not used
    }

    override fun onActivityStarted(activity: Activity) {
        // not used
    }

    override fun onActivityResumed(activity: Activity) {
        // not used
    }

    override fun onActivityPaused(activity: Activity) {
        // not used
    }

    override fun onActivityStopped(activity: Activity) {
        // not used
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Each key is matched by looking it up in pendingRequests. A key with no pending request
        // gives null and is kept.
        hostCache.activeRequests.keys.removeAll {
            (hostCache.pendingRequests[it] as BannerAd?)?.activity == activity
        }
    }
}
