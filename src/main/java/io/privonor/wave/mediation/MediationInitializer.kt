/*
 * Starts every enabled mediation adapter and marks the MEDIATION initialization stage done once
 * each one has reported back. Calling the instance first initializes the privacy notifier, then
 * waits for adapter configs, loads each adapter's initializer by reflection from its manifest
 * class name and starts it with the current consent values. Each outcome (success, failure,
 * missing class or timeout) updates the AdapterStateHolder and removes the adapter from a pending
 * list shared by all callbacks; when that list is empty, the MEDIATION stage callbacks run.
 */
package io.privonor.wave.mediation

import android.content.Context
import io.privonor.wave.ConsentPreferences
import io.privonor.wave.Log
import io.privonor.wave.internal.WaveLifecycle
import io.privonor.wave.internal.init.WaveInitializationStage
import io.privonor.wave.mediation.adapter.AdapterPrivacyPreference
import io.privonor.wave.mediation.adapter.AdapterStateHolder
import io.privonor.wave.mediation.adapter.config.AdapterConfig
import io.privonor.wave.mediation.adapter.config.AdapterConfigRepository
import io.privonor.wave.mediation.adapter.init.AdapterInitializationConfig
import io.privonor.wave.mediation.adapter.init.AdapterInitializationException
import io.privonor.wave.mediation.adapter.init.AdapterInitializationListener
import io.privonor.wave.mediation.adapter.init.AdapterInitializer
import io.privonor.wave.mediation.adapter.init.AdapterRegistry
import io.privonor.wave.threading.cpuExecutor

class MediationInitializer(
    private val context: Context,
    private val adapterConfigRepository: AdapterConfigRepository,
    private val adapterStateHolder: AdapterStateHolder,
    private val privacyPreferenceProvider: ConsentPreferences,
    private val mediationPrivacyPreferenceNotifier: MediationPrivacyPreferenceNotifier,
    private val waveLifecycle: WaveLifecycle
) {

    /**
     * Adapters still awaiting an outcome; this list becoming empty is what triggers the MEDIATION
     * stage.
     */
    private val pendingInitializationAdapters = mutableListOf<AdapterManifest>()

    init {
        // Once all stages are done, logs the available adapters, grouped by the first element of
        // each pair.
        waveLifecycle.doWhenStageReady {
            Log.info(
                "Wave Initialization Completed Successfully.\nAvailable Adapters: ${
                    adapterStateHolder.getAvailableAdapters()
                        .groupBy { it.first }.keys
                }"
            )
        }
    }

    private fun checkForInitializationCompletion() {
        if (pendingInitializationAdapters.isEmpty()) {
            waveLifecycle.stageTracker.runStageCallbacks(WaveInitializationStage.MEDIATION)
        }
    }

    /**
     * Returns null when the class is missing, cannot be created through a no-argument constructor,
     * or is not an AdapterInitializer; the caller treats null as NotImplemented.
     */
    private fun createAdapterInitializerInstance(currentAdapterManifest: AdapterManifest): AdapterInitializer? {
        var adapterInitializer: AdapterInitializer? = null
        val initializerClass = try {
            Class.forName(currentAdapterManifest.initializerClass)
        } catch (e: ClassNotFoundException) {
            null
        }
        if (initializerClass != null) {
            try {
                val instance = initializerClass.newInstance()
                if (instance is AdapterInitializer) {
                    adapterInitializer = instance
                }
            } catch (e: Exception) {
                // An adapter that cannot be instantiated is treated as not implemented
            }
        }
        return adapterInitializer
    }

    private fun initializeAdapters() {
        adapterConfigRepository.onAdaptersConfigReady { adapterConfigs ->
            adapterStateHolder.registerEnabledAdapters(adapterConfigs.map { it.manifest })
            // All adapters are added before any is started, so an adapter that reports
            // synchronously cannot empty the list and fire MEDIATION while others have not yet
            // begun.
            pendingInitializationAdapters.addAll(adapterConfigs.map { it.manifest })
            adapterConfigs.forEach { adapterConfig ->
                val adapterInitializer =
                    createAdapterInitializerInstance(adapterConfig.manifest)
                // A null initializer skips the apply block, so the elvis branch reports the
                // adapter as NotImplemented right away.
                adapterInitializer?.apply {
                    Log.debug("Requesting for ${adapterConfig.manifest.tag} adapter initialization")
                    initialize(
                        context,
                        adapterConfig.toInitializationConfig(),
                        object :
                            StateFullAdapterInitializationListener(adapterConfig.timeout) {

                            override fun success(registry: AdapterRegistry) {
                                onSuccessFullAdapterInitialization(
                                    adapterConfig.appId,
                                    adapterConfig.extra,
                                    registry
                                )
                            }

                            override fun failure(exception: AdapterInitializationException) {
                                onFailedAdapterInitialization(
                                    adapterConfig.manifest,
                                    exception
                                )
                            }
                        }
                    )
                } ?: onFailedAdapterInitialization(
                    adapterConfig.manifest,
                    AdapterInitializationException.NotImplemented
                )
            }
        }
    }

    private fun onFailedAdapterInitialization(
        currentAdapterManifest: AdapterManifest,
        exception: AdapterInitializationException
    ) {
        Log.error("${currentAdapterManifest.tag} adapter initialization failed")
        adapterStateHolder.adapterInitializationFailed(currentAdapterManifest, exception)
        // remove drops a single occurrence, so a manifest listed twice in the configs needs two
        // outcomes before the list empties.
        pendingInitializationAdapters.remove(currentAdapterManifest)
        checkForInitializationCompletion()
    }

    private fun onSuccessFullAdapterInitialization(
        appId: String?,
        extraKey: String?,
        registry: AdapterRegistry
    ) {
        Log.debug(
            "${registry.adapterManifest.tag} adapter was successfully initialized; Types: ${
                registry.adapters.map { it.key }
            }"
        )
        adapterStateHolder.adapterInitialized(
            appId,
            extraKey,
            registry
        )
        // Successful adapters subscribe to later consent changes through the notifier started in
        // invoke.
        mediationPrivacyPreferenceNotifier.registerListener(
            registry.privacyPreferenceListener
        )
        // Removes the manifest reported by the registry, not the one taken from the config.
        pendingInitializationAdapters.remove(registry.adapterManifest)
        checkForInitializationCompletion()
    }

    private fun AdapterConfig.toInitializationConfig(): AdapterInitializationConfig {
        // Copies the consent values as they stand at this moment into the adapter's start-up
        // config.
        return AdapterInitializationConfig(
            appId,
            extra,
            AdapterPrivacyPreference(
                privacyPreferenceProvider.doNotSell,
                privacyPreferenceProvider.coppa,
                privacyPreferenceProvider.hasUserConsent
            )
        )
    }

    internal operator fun invoke() {
        // The notifier is initialized before any adapter starts and registers its listener with
        // it.
        mediationPrivacyPreferenceNotifier.initialize()
        initializeAdapters()
    }

    /**
     * Guards an adapter listener so that only the first of success, failure or timeout reaches the
     * subclass; with a timeout of 5000 and a success at 2000, success runs and the later timeout
     * is dropped.
     */
    abstract class StateFullAdapterInitializationListener(timeout: Long) :
        AdapterInitializationListener {
        private var active = true

        init {
            // Scheduled at construction, so the timeout counts from when the listener is created,
            // and it arrives as an ordinary onFailure with Timeout.
            cpuExecutor(delay = timeout, f = {
                onFailure(AdapterInitializationException.Timeout)
            })
        }

        fun deActive() {
            active = false
        }

        fun isActive(): Boolean {
            return active
        }

        abstract fun failure(exception: AdapterInitializationException)
        abstract fun success(registry: AdapterRegistry)

        final override fun onFailure(exception: AdapterInitializationException) {
            // Checking and then clearing active before dispatch turns every later call for the
            // same adapter into a no-op.
            if (!isActive()) return
            deActive()
            failure(exception)
        }

        final override fun onSuccess(registry: AdapterRegistry) {
            if (!isActive()) return
            deActive()
            success(registry)
        }
    }
}
