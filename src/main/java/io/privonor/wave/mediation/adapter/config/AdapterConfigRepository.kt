/*
 * Supplies the list of adapter configs, starting from the copy saved in shared preferences, or
 * else waiting for the first config the lifecycle delivers. Callers register through
 * onAdaptersConfigReady and are answered at once when a list is held, or queued until one arrives.
 * Each delivered config is saved, but it replaces the in-memory list only when none was loaded
 * before.
 */
package io.privonor.wave.mediation.adapter.config

import io.privonor.wave.JsonPreferenceCache
import io.privonor.wave.JsonPreferenceCache.Companion.getObject
import io.privonor.wave.JsonPreferenceCache.Companion.putObject
import io.privonor.wave.api.config.service.v1.Config
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.internal.WaveLifecycle
import io.privonor.wave.mediation.AdapterManifest

class AdapterConfigRepository(
    private val waveLifecycle: WaveLifecycle,
    private val sharedPref: JsonPreferenceCache,
) {
    private var currentConfig: AdaptersConfigWrapper? =
        sharedPref.getObject(
            AdaptersConfigWrapper::class.java,
            "io.privonor.wave.ADAPTERS_CONFIG_KEY",
        )

    /**
     * Declared before init so the list exists if doWhenReady runs its callback at once.
     */
    private val adaptersConfigListeners =
        mutableListOf<(List<AdapterConfig>) -> Unit>()

    init {
        fetchLatestConfig()
    }

    private fun fetchLatestConfig() {
        waveLifecycle.doWhenReady { config: Config? ->

            val newConfigs =
                if (config != null) {
                    // Entries without a name are dropped, and a PRIVONOR entry is always appended;
                    // timeout falls back to 60000 when init_timeout is null.
                    val wrapper =
                        AdaptersConfigWrapper(
                            configs =
                                config.adapter_configs
                                    .filter { it.name != null }
                                    .map {
                                        AdapterConfig(
                                            manifest = it.name!!.toAdapterManifest(),
                                            appId = it.app_id,
                                            extra = it.extra,
                                            timeout = it.init_timeout ?: AdapterConfig.DEFAULT_INIT_TIMEOUT,
                                        )
                                    } + AdapterConfig(manifest = AdapterManifest.PRIVONOR),
                        )

                    sharedPref.putObject(
                        AdaptersConfigWrapper::class.java,
                        wrapper,
                        "io.privonor.wave.ADAPTERS_CONFIG_KEY",
                    )
                    wrapper
                } else {
                    // With a null config only the PRIVONOR entry is used, and nothing is saved.
                    AdaptersConfigWrapper(
                        configs = listOf(AdapterConfig(manifest = AdapterManifest.PRIVONOR)),
                    )
                }

            // When a saved list was loaded at construction, the fresh one is kept only in storage
            // and takes effect on a later construction.
            if (currentConfig == null) {
                currentConfig = newConfigs

                adaptersConfigListeners.forEach {
                    it(newConfigs.configs)
                }
                // Cleared so that each listener is called only once.
                adaptersConfigListeners.clear()
            }
        }
    }

    /**
     * Any value not listed maps to PRIVONOR.
     */
    private fun AdvancedBidding.toAdapterManifest(): AdapterManifest =
        when (this) {
            AdvancedBidding.VUNGLE -> AdapterManifest.VUNGLE
            AdvancedBidding.META -> AdapterManifest.META
            AdvancedBidding.MINTEGRAL -> AdapterManifest.MINTEGRAL
            AdvancedBidding.PANGLE -> AdapterManifest.PANGLE
            else -> AdapterManifest.PRIVONOR
        }

    internal fun onAdaptersConfigReady(action: (List<AdapterConfig>) -> Unit) {
        currentConfig?.let {
            action(it.configs)
        } ?: adaptersConfigListeners.add(action)
    }
}
