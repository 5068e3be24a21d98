/*
 * Resolves the Google advertising ID in three tiers: the in-memory field, then the value cached in
 * preferences under a fixed key, then a live lookup through Play services. A successful live
 * lookup is written back to both the preferences and the field, so later calls stop at the first
 * or second tier. A failed lookup is logged and yields null. It is reported as a warning only if
 * WaveContext is initialized; otherwise the log asks for initialization.
 */
package io.privonor.wave

import android.app.Application
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdRepository(
    val context: Application,
    private val sharedPrefRepository: JsonPreferenceCache
) {

    var advertisingId: String? = null
    var fetchStarted: Boolean = false
    var playServicesAvailable: Boolean? = null

    /**
     * Passing tryFetch as false keeps the call off Play services, so it returns null when nothing
     * is cached yet.
     */
    fun getAdvertisingId(tryFetch: Boolean): String? {
        var id = advertisingId
        if (id == null) {
            val preferences = sharedPrefRepository.getPreferences()
            id = preferences.getString("io.privonor.wave.GOOGLE_ADVERTISER_ID", null)
            if (id != null) {
                advertisingId = id
            } else if (tryFetch) {
                id = fetchAdvertisingId()
            }
        }
        return id
    }

    fun fetchAdvertisingId(): String? {
        val id = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            Logger.log("tryOptional WARNING", android.util.Log.INFO)
            if (WaveContext.isInitialized()) {
                WaveContext.errorReporter.report("TRY_OPTIONAL", e, LogLevel.WARNING, emptyMap())
            } else {
                Logger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
            null
        }
        if (id == null) {
            return id
        }
        sharedPrefRepository.putValue(
            id, "io.privonor.wave.GOOGLE_ADVERTISER_ID"
        )
        return id.apply {
            advertisingId = id
        }
    }

}
