package io.privonor.wave

import androidx.core.content.edit
import io.privonor.wave.internal.WaveLifecycle
import io.privonor.wave.tcf.TCFModel
import java.util.concurrent.atomic.AtomicBoolean

internal class TcfConsentManager(
    private val pref: ConsentPreferences,
    private val httpCall: HttpClientHost,
    private val sentryReport: AdEventListener,
    private val waveLifecycle: WaveLifecycle,
    private val joshi: JsonDeserializer
) {

    val tcfInitialized = AtomicBoolean(false)
    var saveInProgress = false
    var cachedConsentFlag: Boolean? = null
    var cachedNoticeFlag: Boolean? = null

    /**
     * Returns null when no model is stored or parsing fails. Failures are logged, and reported
     * only once AppModule is initialized.
     */
    fun readTcfModel(): TCFModel? {
        var result: TCFModel? = null

        try {
            val json = pref.sharedPreferences.getString("io.privonor_TCF_MODEL", null)
            if (json != null) {
                result = pref.moshi.tryFromJson(TCFModel::class.java, json, false)
            }
        } catch (e: Exception) {
            log("tryOptional WARNING", 4)
            if (AppModule.isInitialized()) {
                AppModule.sentryReportLazy.value.logError(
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

    fun saveTcfModel(privonorTCFModel: TcfConsentModel) {
        try {
            with(pref) {
                // The TC string is written directly through the editor; all other keys go through
                // saveValue.
                sharedPreferences.edit {
                    putString(TcfPreferenceKey.TCString.key, privonorTCFModel.tcString)
                }
                saveValue(TcfPreferenceKey.CmpSdkID, 409)
                saveValue(TcfPreferenceKey.CmpSdkVersion, privonorTCFModel.configVersion)
                saveValue(TcfPreferenceKey.PolicyVersion, privonorTCFModel.tcfPolicyVersion)
                // GdprApplies is stored as 1 or 0 via compareTo(false), so true gives 1. A null
                // tcfApplies leaves the key untouched.
                privonorTCFModel.tcfApplies?.let { saveValue(TcfPreferenceKey.GdprApplies, it.compareTo(false)) }
                saveValue(TcfPreferenceKey.PublisherCC, privonorTCFModel.publisherCountryCode)
                // A null purposeOneTreatment is stored as 0.
                saveValue(
                    TcfPreferenceKey.PurposeOneTreatment,
                    (privonorTCFModel.purposeOneTreatment ?: false).compareTo(false)
                )
                // Non-standard texts are always recorded as not used.
                saveValue(TcfPreferenceKey.UseNonStandardTexts, 0)
                saveValue(TcfPreferenceKey.VendorConsents, privonorTCFModel.enabledVendorsBit)
                saveValue(TcfPreferenceKey.VendorLegitimateInterests, privonorTCFModel.enabledLegIntVendorsBit)
                saveValue(TcfPreferenceKey.PurposeConsents, privonorTCFModel.enabledPurposesBit)
                saveValue(TcfPreferenceKey.PurposeLegitimateInterests, privonorTCFModel.enabledLegIntPurposesBit)
                saveValue(TcfPreferenceKey.SpecialFeaturesOptIns, privonorTCFModel.enabledSpecialFeaturesBit)
                saveValue(TcfPreferenceKey.GoogleAdditionalConsent, privonorTCFModel.acString)
                setAdditionalVendors(privonorTCFModel.additionalVendors)
            }
        } catch (e: Exception) {
            // A failure partway leaves the keys already written in place; the error is reported,
            // not rethrown.
            sentryReport.report("CMP_FAILED_TO_SAVE_TCSTRING", e, null)
        }
    }
}
