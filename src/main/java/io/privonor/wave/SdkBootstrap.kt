package io.privonor.wave

import com.iab.omid.library.adjoeio.Omid
import io.privonor.wave.threading.ioExecutor
import io.privonor.wave.threading.uiExecutor

/**
 * Responsible for initializing and bootstrapping the core SDK components.
 *
 * It initializes external libraries (like OMSDK) and sets up the necessary listeners and trackers.
 *
 * The initialization process is executed only once.
 */
class SdkBootstrap {

    /**
     * Set once and never reset, so the steps below run at most once per instance.
     */
    private var initialized = false

    /**
     * Initializes the SDK.
     *
     * This method performs the following steps:
     * 1. Rebuilds the JSON adapter registry with the fullscreen adapter factories.
     * 2. Removes expired cached media files.
     * 3. Registers the tracking and ad interaction listeners.
     * 4. Activates OMSDK and fetches its JS source if required.
     * 5. Registers the OMSDK session callbacks.
     *
     * Calls after the first one do nothing.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun initialize() {
        if (initialized) return
        // The flag is set before any work, so if a later step throws, further calls still return
        // early and that step is not retried.
        initialized = true

        // Rebuild the adapter registry with the fullscreen adapter factories
        val moshi = LazyDependencies.moshiService.value
        val registry = moshi.moshi
        // newBuilder copies the factories added so far, in order, and leaves out the built-in
        // ones, which build() appends again.
        val builder = registry.newBuilder()
        // The fullscreen factories are added after all the copied ones.
        io.privonor.wave.FullscreenAdTypeRegistrar.invoke(builder)
        // Adapters looked up through moshi after this point use the rebuilt registry.
        moshi.moshi = builder.build()

        // Remove expired media files from local cache
        LazyDependencies.mediaCache.value.removeExpiredFiles()

        // Track DSP ad state changes
        val trackingHandler = LazyDependencies.trackingHandler.value
        trackingHandler.dspAdStateNotifier.adListeners.add(TrackingUrlLauncher(trackingHandler) as (Any?) -> Unit)

        // Handle ad interactions
        val adInteractionHandler = LazyDependencies.adInteractionHandler.value
        adInteractionHandler.dspAdStateNotifier.adListeners.add(AdInteractionStateAction(adInteractionHandler) as (Any?) -> Unit)
        adInteractionHandler.dspAdStateNotifier.dspClickListeners.add(AdInteractionResultAction(adInteractionHandler) as (Any?) -> Unit)

        // Initialize OMSDK lifecycle listeners
        LazyDependencies.omsdkService.value
            .also { executor ->
                if (!Omid.isActive()) {
                    // Activation is posted to the UI executor only when OMSDK is not already
                    // active.
                    uiExecutor(OmidActivator(executor))
                }
            }
            .also { executor ->
                // Fetch the OMSDK JavaScript unless the cached one came from the network
                val hasCachedOmsdkJs = executor.jsProvider.cachedOmsdk.get()?.second == AdSourceType.Network
                // Also true when nothing is cached, because a null pair never equals Network.
                if (hasCachedOmsdkJs.not()) {
                    ioExecutor(OmsdkJsFetcher(executor.jsProvider))
                }
            }
            .also { executor ->
                // Register OMSDK session lifecycle callbacks
                executor.dspAdStateNotifier.adListeners.add(OmSessionStartAction(executor))
                executor.dspAdStateNotifier.customEventListeners.add(OmEventHandler(executor) as (Any?) -> Unit)
                executor.dspAdStateNotifier.adViewListeners.add(VastAdListener(executor))
                executor.dspAdStateNotifier.adClickListeners.add(OmSessionClickAction(executor))
                // This listener goes on adStateNotifier, not on dspAdStateNotifier like the
                // others.
                executor.adStateNotifier.errorListeners.add(BannerHtmlDisplayCallback(executor))
            }
    }
}
