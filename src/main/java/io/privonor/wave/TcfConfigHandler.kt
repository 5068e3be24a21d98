/*
 * Applies a fetched TCF config by storing it in the model, persisting the model, updating the
 * consent-screen flag from the config version and marking the TCF config stage complete.
 */
package io.privonor.wave

import io.privonor.wave.api.config.service.v1.TCF
import io.privonor.wave.internal.init.WaveInitializationStage
import io.privonor.wave.tcf.TCFConfig
import io.privonor.wave.tcf.TCFModel

internal class TcfConfigHandler(tcfModel: TCFModel, consentManager: TcfConsentManager, tcf: TCF) : (TCFConfig?) -> Unit {
    private val tcfModel = tcfModel

    private val consentManager = consentManager

    private val tcf = tcf

    override fun invoke(config: TCFConfig?) {
        Logger.i("TCF config Request completed")
        this.tcfModel.config = config
        this.consentManager.prefs.saveTcfModel(this.tcfModel)

        val configVersion = this.tcf.config_version
        if (configVersion != null) {
            val version = configVersion
            val prefs = this.consentManager.prefs
            val key = "io.privonor_CURRENT_CONFIG_VERSION"
            // -1 stands for no stored version. With stored 3 and new 4 the flag becomes true; with
            // 4 and 4 it becomes false.
            val value = prefs.getSharedPreferences().getInt(key, -1)
            val int: Int? = if (value == -1) null else Integer.valueOf(value)
            this.consentManager.prefs.setNeedToShowUpdatedConsentScreen(int == null || version != int)
            // Saved only after the comparison above, which must read the previous version.
            this.consentManager.prefs.setConfigVersion(version)
        }
        // Runs whether or not a version came, so the stage also completes for a null config.
        this.consentManager.waveLifecycle.stageTracker.markCompleted(WaveInitializationStage.TCF_CONFIG)
    }
}
