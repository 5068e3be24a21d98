/*
 * Persists consent and TCF state in shared preferences, one key per setter, each written with
 * apply(). Additional vendor consents are stored as a comma-separated list of id:consent pairs;
 * setAdditionalVendors writes it and getAdditionalVendors parses it back. migrateBooleanDataToInt
 * rewrites three TCF keys from Boolean to Int and writes a marker key so the rewrite is skipped
 * afterwards.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import io.privonor.wave.tcf.AdditionalVendor
import io.privonor.wave.tcf.TCFModel

class ConsentPreferences2(
    context: Application,
    private val moshi: JsonDeserializer
) {
    internal val context: Context = context
    /**
     * Package name plus "_preferences", the name Android uses for an app's default preferences
     * file.
     */
    internal val preferencesName: String = "${context.packageName}_preferences"
    /**
     * Resolved on the first getSharedPreferences() call, not at construction.
     */
    private val preferences: Lazy<SharedPreferences> = lazy(SharedPreferencesProvider(this))

    /**
     * Only String, Int and Boolean values are stored; other types are ignored.
     */
    internal fun saveValue (key: TcfConstant, value: Any?) {
        // A null value also falls through the when, so nothing is written.
        when (value) {
            is String -> getSharedPreferences().edit()
                .putString(key.key, value)
                .apply()
            is Int -> getSharedPreferences().edit()
                .putInt(key.key, value)
                .apply()
            is Boolean -> getSharedPreferences().edit()
                .putBoolean(key.key, value)
                .apply()
        }
    }

    internal fun getAdditionalVendors(): Map<Int, Boolean?> {
        val value = getSharedPreferences()
            .getString("io.privonor_ADDITIONAL_VENDORS_CONSENTS", null)
        // A missing or empty string gives an empty map.
        return if (!value.isNullOrEmpty()) {
            val list = value.split(",").map { it.split(":") }
            // For "5:true,12:false" this yields {5=true, 12=false}. toBoolean gives false for
            // anything but "true" (any case), a duplicate id keeps its last value, and a
            // non-numeric id throws NumberFormatException.
            list.map { it[0].toInt() to it[1].toBoolean() }.toMap()
        } else emptyMap()
    }

    internal fun getSharedPreferences(): SharedPreferences {
        return this.preferences.value
    }

    internal fun setNeedToShowUpdatedConsentScreen(needToShow: Boolean) {
        getSharedPreferences().edit()
            .putBoolean("io.privonor_NEED_TO_SHOW_UPDATED_CONSENT_SCREEN", needToShow)
            .apply()
    }

    internal fun setCmpAvailable(cmpAvailable: Boolean) {
        getSharedPreferences().edit()
            .putBoolean("io.privonor_CMP_AVAILABLE", cmpAvailable)
            .apply()
    }

    internal fun saveTcfModel(tcfModel: TCFModel) {
        try {
            // The model is stored as its JSON string.
            getSharedPreferences().edit()
                .putString("io.privonor_TCF_MODEL", moshi.adapter(TCFModel::class.java).toJson(tcfModel))
                .apply()
        } catch (e: Exception) {
            // Serialization failures are swallowed: they are logged, and reported only when
            // ServiceLocator is initialized, otherwise a setup warning is logged.
            WaveLogger.log("tryOptional WARNING", android.util.Log.INFO)
            if (ServiceLocator.isInitialized()) {
                ServiceLocator.errorReporter.report("TRY_OPTIONAL", e, ErrorLevel.WARNING, emptyMap())
            } else {
                WaveLogger.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
        }
    }

    internal fun setConfigVersion(version: Int) {
        getSharedPreferences().edit()
            .putInt("io.privonor_CURRENT_CONFIG_VERSION", version)
            .apply()
    }

    internal fun setAdditionalVendors(vendors: Map<*, AdditionalVendor>?) {
        // Vendors with isFromServerConfig are left out. For two vendors, id 5 consent true from
        // the app and id 7 from the server config, this stores "5:true". A null map puts a null
        // string, which SharedPreferences treats as removing the key.
        getSharedPreferences().edit()
            .putString(
                "io.privonor_ADDITIONAL_VENDORS_CONSENTS",
                vendors?.filterValues { !it.isFromServerConfig }
                    ?.values?.joinToString(",") { "${it.id}:${it.consent}" }
            )
            .apply()
    }

    internal fun setAdPrefsButtonVisible(visible: Boolean) {
        getSharedPreferences().edit()
            .putBoolean("io.privonor_AD_PREFS_BUTTON_VISIBLE", visible)
            .apply()
    }

    /**
     * Some TCF values used to be stored as Boolean.
     * We need to make sure those values are saved as Int.
     */
    internal fun migrateBooleanDataToInt() {
        // Only the marker's presence is checked, never its value. It is written only when a
        // Boolean was found, so with none the scan repeats on each call.
        if (getSharedPreferences().contains("io.privonor_TCF_MODIFICATION")) {
            return
        }

        WaveLogger.debug("TCFSharedPrefRepo#changeBooleanDataToInt: modifying tcf boolean to int")
        val tcfConstantBooleanKeys = listOf(
            TcfConstant.GdprApplies.key,
            TcfConstant.PurposeOneTreatment.key,
            TcfConstant.UseNonStandardTexts.key
        )
        val list = HashSet<Pair<String, Boolean>>()
        // Only the three listed keys that currently hold a Boolean are collected; those already
        // holding an Int are left alone.
        getSharedPreferences().all.forEach { (key, value) ->
            if (key in tcfConstantBooleanKeys && value is Boolean) {
                list.add(key to value)
            }
        }

        if (list.isNotEmpty()) {
            // Each key is rewritten with its own apply(): true becomes 1 and false becomes 0.
            list.forEach { (key, value) ->
                getSharedPreferences().edit().putInt(key, if (value) 1 else 0).apply()
            }
            getSharedPreferences()
                .edit()
                .putLong(
                    "io.privonor_TCF_MODIFICATION",
                    103020L
                ).apply()
        }
    }
}
