package io.privonor.wave

import io.privonor.wave.sdk.PrivonorCMPListener
import java.util.concurrent.atomic.AtomicBoolean

internal class TCFConsentManager(
    val tcfRepository: TcfConsentManager,
    val privonorManifest: ManifestConfig
) {

    val consentScreenShown: AtomicBoolean = AtomicBoolean(false)

    /**
     * Returns true when the screen was already shown this session or TCF explicitly does not
     * apply. Otherwise it is true only if a non-empty TC string is stored and the update flag is
     * stored as false; the flag defaults to true.
     */
    fun shouldShowConsent(): Boolean {
        val tcfModel = tcfRepository.readTcfModel()
        if (consentScreenShown.get() || tcfModel?.tcf?.tcf_applies == false) {
            return true
        }
        return !(tcfRepository.prefs.getPreferences().getString(TcfConstant.TCString.key, null).isNullOrEmpty()
                || tcfRepository.prefs.getPreferences().getBoolean("io.privonor_NEED_TO_SHOW_UPDATED_CONSENT_SCREEN", true))
    }
    companion object{
        var cmpListener: PrivonorCMPListener? = null
    }
}
