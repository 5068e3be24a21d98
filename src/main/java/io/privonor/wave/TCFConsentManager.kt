/*
 * Holds the TCF consent state kept in preferences. TCFConsentManager answers shouldShowConsent
 * from a shared shown flag, the stored TCF model, the stored TC string and an update flag.
 * TcfConsentManager reads the stored TCF model from JSON and writes a consent model out as many
 * separate preference values.
 */
package io.privonor.wave

import androidx.core.content.edit
import io.privonor.wave.internal.WaveLifecycle
import io.privonor.wave.tcf.AdditionalVendor
import io.privonor.wave.tcf.TCFModel
import io.privonor.wave.sdk.PrivonorCMPListener
import java.util.concurrent.atomic.AtomicBoolean

class TCFConsentManager(
    val tcfRepository: TcfConsentManager,
    val privonorManifest: ManifestConfig
) {

    /**
     * Atomic so the shown flag can be read and set from different threads. It is shared by
     * everyone holding this instance.
     */
    val consentScreenShown: AtomicBoolean = AtomicBoolean(false)

    fun shouldShowConsent(): Boolean {
        val tcfModel = tcfRepository.readTcfModel()
        // tcf_applies == false is true only when a model exists and the field is explicitly false.
        // A missing model or a null field falls through to the checks below.
        if (consentScreenShown.get() || tcfModel?.tcf?.tcf_applies == false) {
            return true
        }
        // True only when a non-empty TC string is stored and the update flag is stored as false.
        // The flag defaults to true when absent, so a fresh install returns false here.
        return !(tcfRepository.prefs.getSharedPreferences().getString(TcfConstant.TCString.key, null).isNullOrEmpty()
                || tcfRepository.prefs.getSharedPreferences().getBoolean("io.privonor_NEED_TO_SHOW_UPDATED_CONSENT_SCREEN", true))
    }
    companion object{
        /**
         * Kept in the companion object, so one nullable listener is shared across all instances.
         */
        var cmpListener: PrivonorCMPListener? = null
    }
}

class TcfConsentManager(
    val prefs: ConsentPreferences2,
    val httpCall: HttpClientHost,
    val sentryReport: AdEventListener3,
    val waveLifecycle: WaveLifecycle,
    val moshi: JsonDeserializer
) {

    val tcfInitialized = AtomicBoolean(false)
    var initialized = false
    var saveInProgress = false
    var cmpAvailable: Boolean? = null
    var adPrefsButtonVisible: Boolean? = null

    /**
     * Returns null when no model JSON is stored or when parsing throws. On an exception it logs,
     * then reports to the error reporter if AppModule is initialized, or warns about missing
     * initialization otherwise.
     */
    fun readTcfModel(): TCFModel? {
        var result: TCFModel? = null

        try {
            val json = prefs.getSharedPreferences().getString("io.privonor_TCF_MODEL", null)
            if (json != null) {
                result = moshi.tryFromJson(TCFModel::class.java, json, false) as TCFModel?
            }
        } catch (e: Exception) {
            log("tryOptional WARNING", android.util.Log.INFO)
            if (AppModule.isInitialized()) {
                AppModule.errorReporterLazy.value.logError(
                    "TRY_OPTIONAL",
                    e,
                    LogLevel.WARNING,
                    emptyMap()
                )
            } else {
                warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
        }

        return result
    }

    /**
     * The TC string is written first in its own edit, then each other value by saveValue. If
     * anything throws, the error is reported as CMP_FAILED_TO_SAVE_TCSTRING and the remaining
     * values are skipped, while values already written stay.
     */
    fun saveTcfModel(privonorTCFModel: TcfConsentModel) {
        try {
            with(prefs) {
                getSharedPreferences().edit {
                    putString(TcfPreferenceKey.TCString.key, privonorTCFModel.tcString)
                }
                saveValue(TcfPreferenceKey.CmpSdkID, 409)
                saveValue(TcfPreferenceKey.CmpSdkVersion, privonorTCFModel.configVersion)
                saveValue(TcfPreferenceKey.PolicyVersion, privonorTCFModel.tcfPolicyVersion)
                // Boolean.compareTo(false) turns true into 1 and false into 0. GdprApplies is
                // written only when tcfApplies is non-null, whereas a null purposeOneTreatment is
                // saved as 0.
                privonorTCFModel.tcfApplies?.let { saveValue(TcfPreferenceKey.GdprApplies, it.compareTo(false)) }
                saveValue(TcfPreferenceKey.PublisherCC, privonorTCFModel.publisherCountryCode)
                saveValue(
                    TcfPreferenceKey.PurposeOneTreatment,
                    (privonorTCFModel.purposeOneTreatment ?: false).compareTo(false)
                )
                saveValue(TcfPreferenceKey.UseNonStandardTexts, 0)
                saveValue(TcfPreferenceKey.VendorConsents, privonorTCFModel.enabledVendorsBit)
                saveValue(TcfPreferenceKey.VendorLegitimateInterests, privonorTCFModel.enabledLegIntVendorsBit)
                saveValue(TcfPreferenceKey.PurposeConsents, privonorTCFModel.enabledPurposesBit)
                saveValue(TcfPreferenceKey.PurposeLegitimateInterests, privonorTCFModel.enabledLegIntPurposesBit)
                saveValue(TcfPreferenceKey.SpecialFeaturesOptIns, privonorTCFModel.enabledSpecialFeaturesBit)
                saveValue(TcfPreferenceKey.GoogleAdditionalConsent, privonorTCFModel.acString)
                                setAdditionalVendors(privonorTCFModel.additionalVendors as Map<*, AdditionalVendor>?)
            }
        } catch (e: Exception) {
            sentryReport.report("CMP_FAILED_TO_SAVE_TCSTRING", e)
        }
    }
}
