package io.privonor.wave

import io.privonor.wave.api.config.service.v1.Config
import io.privonor.wave.internal.init.WaveInitializationStage
import io.privonor.wave.tcf.TCFModel

/**
 * Handles the TCF (Transparency and Consent Framework) configuration from the app config.
 * If TCF settings are provided in the config, it sets up the TCF model and config handler,
 * and loads the TCF config with success and error callbacks when a config URL is given.
 * Otherwise the TCF config stage is marked right away. The ad preferences button visibility
 * and CMP availability are applied when present.
 */
class ConfigTcfHandler(
    private val tcfHandler: TcfConsentManager
) : (Config?) -> Unit {
    override operator fun invoke(config: Config?) {
        // The elvis branch runs only when config or its tcf block is null, so the TCF config stage
        // is still marked.
        config?.tcf?.also { configTcf ->
            val tcfModel = TCFModel(configTcf)
            val tcfConfigUrl = configTcf.config_url
            val configHandler = TcfConfigHandler(tcfModel, tcfHandler, configTcf)
            // Without a URL the handler runs directly with null instead of a fetched body.
            if (tcfConfigUrl == null) {
                configHandler(null)
            } else {
                tcfHandler.httpCall.enqueueRequest(
                    url = tcfConfigUrl,
                    onResponse = TcfConfigSuccessHandler(configHandler, tcfHandler),
                    onFailure = CmpConfigErrorHandler(tcfConfigUrl, configHandler, tcfHandler),
                )
            }
        } ?: tcfHandler.waveLifecycle.stageTracker.markStage(WaveInitializationStage.TCF_CONFIG)
        config?.ad_prefs_button_visible?.let { visible ->
            tcfHandler.apply {
                // Both the in-memory flag and the stored preference are updated; a missing value
                // leaves both unchanged.
                adPrefsButtonVisible = visible
                prefs.setAdPrefsButtonVisible(visible)
            }
        }
        config?.cmp_available?.let { available ->
            tcfHandler.apply {
                // Same pattern as above: memory and stored preference change together, only when
                // present.
                cmpAvailable = available
                prefs.setCmpAvailable(available)
            }
        }
    }
}
