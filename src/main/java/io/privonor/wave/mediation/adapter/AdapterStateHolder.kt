/*
 * Tracks which adapter manifests are enabled and, for each manifest, either the registry and
 * credentials from a successful initialization or the exception from a failed one. Lookups return
 * an adapter only when its manifest is enabled and has a registry. An adapter that initialized but
 * was never registered as enabled therefore stays hidden. Bid-info requests go through the same
 * check and fail at once with AdapterNotAvailable otherwise. All four collections are concurrent.
 */
package io.privonor.wave.mediation.adapter

import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.AdapterManifest
import io.privonor.wave.mediation.adapter.init.AdapterInitializationException
import io.privonor.wave.mediation.adapter.init.AdapterRegistry
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds each enabled adapter's initialization result: its registry and credentials once it
 * initialized, its exception when it failed.
 */
class AdapterStateHolder {
    private val enabledAdapters = ConcurrentHashMap.newKeySet<AdapterManifest>()
    private val registries = ConcurrentHashMap<AdapterManifest, AdapterRegistry>()
    private val credentials = ConcurrentHashMap<AdapterManifest, Pair<String?, String?>>()
    private val failures = ConcurrentHashMap<AdapterManifest, AdapterInitializationException>()

    internal fun registerEnabledAdapters(manifests: List<AdapterManifest>) {
        enabledAdapters.addAll(manifests)
    }

    /**
     * A success clears any earlier failure for the same manifest. The key is taken from the
     * registry itself.
     */
    internal fun adapterInitialized(appId: String?, extra: String?, registry: AdapterRegistry) {
        registries[registry.adapterManifest] = registry
        credentials[registry.adapterManifest] = Pair(appId, extra)
        failures.remove(registry.adapterManifest)
    }

    /**
     * A failure drops the registry but keeps any stored credentials. getAdapterCredentials still
     * returns null, because it goes through getAdapter, which needs the registry.
     */
    internal fun adapterInitializationFailed(manifest: AdapterManifest, exception: AdapterInitializationException) {
        registries.remove(manifest)
        failures[manifest] = exception
    }

    /**
     * Every (manifest, ad type) pair that an enabled, initialized adapter serves.
     */
    internal fun getAvailableAdapters(): List<Pair<AdapterManifest, AdType>> =
        registries.filterKeys { it in enabledAdapters }
            .flatMap { (manifest, registry) -> registry.adapters.keys.map { Pair(manifest, it) } }

    /**
     * Example: a manifest whose registry has only INTERSTITIAL gives null for BANNER. It gives
     * null for every type if the manifest is not enabled.
     */
    internal fun getAdapter(manifest: AdapterManifest, adType: AdType): Adapter? =
        registries[manifest]?.takeIf { manifest in enabledAdapters }?.adapters?.get(adType)

    /**
     * The (appId, extra) pair the adapter was initialized with, when it serves [adType].
     */
    internal fun getAdapterCredentials(manifest: AdapterManifest, adType: AdType): Pair<String?, String?>? =
        getAdapter(manifest, adType)?.let { credentials[manifest] }

    internal fun getAdapterBidInfo(manifest: AdapterManifest, adType: AdType, listener: AdapterBidInfoListener) {
        val registry = registries[manifest]
        // getAdapter already needs the registry; the registry is read separately so it can be used
        // for the bid-info call below.
        if (registry == null || getAdapter(manifest, adType) == null) {
            listener.onFailure(AdapterBidInfoFailureException.AdapterNotAvailable)
        } else {
            registry.bidInfoProvider.getBidInfo(adType, listener)
        }
    }
}
