package io.privonor.wave

/** The deferred VAST action that VastAdListener posts: it resumes the native-video OM tracking. */
typealias VastAdAction = NativeVideoResumer

class NativeVideoResumer(val manager: FullscreenAdResolver, val request: ActivityEvent) : () -> Unit {
    override fun invoke() {
        // If there is no tracker for this ad's native-video key, nothing is sent.
        val tracker = manager.trackers.value[createOmAdKey(request.adId, AdFormat.NativeVideo)]
        if (tracker != null) {
            tracker.trackEvents(EventData("RESUME", null, null))
        }
    }
}
