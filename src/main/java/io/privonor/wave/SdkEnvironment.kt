/*
 * Holds SDK-wide context and services, with parameterCache as an in-memory layer in front of
 * shared preferences. Reads check the cache first and fill it from preferences on a miss.
 * saveUaParameters caches the whole object but writes only its non-null parts to preferences. The
 * SDK and UA protobuf messages are built from this state.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.ua.v1.UA
import io.privonor.wave.sdk.UserAcquisitionParameters
import java.util.concurrent.ConcurrentHashMap

class SdkEnvironment(
    context: Application,
    val sdkUtil: InstallationSourceProvider,
    val userRepository: UserPreferences,
    val sharedPref: JsonPreferenceCache,
    val privonorManifest: ManifestConfig,
) {
    val context: Context = context

    /**
     * ConcurrentHashMap rejects null keys and values, so only resolved values are put here.
     */
    val parameterCache = ConcurrentHashMap<String, Any>()

    val lazySdkInfo = lazy(SdkInfoInitializer(this))
    val lazyPrivonorInfo = lazy(PrivonorInfoInitializer(this))

    var userId: String? = null

    fun saveUaParameters(uaParams: UserAcquisitionParameters) {
        parameterCache["io.privonor.wave.UA_PARAMETERS_OBJECT"] = uaParams
        uaParams.channel?.let { channel ->
            sharedPref.putValue(
                channel,
                "io.privonor.wave.UA_PARAMETERS_CHANNEL",
            )
        }
        uaParams.network?.let { network ->
            sharedPref.putValue(
                network,
                "io.privonor.wave.UA_PARAMETERS_NETWORK",
            )
        }
        uaParams.subId?.let { subid -> sharedPref.putValue(subid, "io.privonor.wave.UA_PARAMETERS_SUBID") }
        // The millisecond value is stored only when installedAt is set. buildUa turns it into a
        // timestamp.
        if (uaParams.installedAt != null) {
            sharedPref.putValue(uaParams.installedAtMilli, "io.privonor.wave.UA_PARAMETERS_INSTALLEDAT")
        }
    }

    fun createSdk() = SDK(
        hash = userId.orEmpty(),
        version = "1.3.2",
        version_code = 103020L,
    )

    fun isAutoReloadEnabled(): Boolean {
        // Cached value first, then the stored preference
        val autoReload = parameterCache["io.privonor.wave.AUTO_RELOAD_KEY"] as? Boolean
            ?: sharedPref.getPreferences().getBoolean("io.privonor.wave.AUTO_RELOAD_KEY", false).also {
                parameterCache["io.privonor.wave.AUTO_RELOAD_KEY"] = it
            }
        val autoReloadCount = getAutoReloadCount()
        // The flag defaults to false. A missing count reads as -1, so the check passes for -1, 0,
        // 1 and 2 and turns false from 3.
        return autoReload && autoReloadCount <= 2
    }

    fun getAutoReloadCount(): Int {
        // Cached value first, then the stored preference
        return parameterCache["io.privonor.wave.AUTO_RELOAD_COUNT_KEY"] as? Int
            ?: sharedPref.getPreferences().getInt("io.privonor.wave.AUTO_RELOAD_COUNT_KEY", -1).also {
                // Once cached, the value is returned without rereading preferences until the cache
                // entry is replaced.
                parameterCache["io.privonor.wave.AUTO_RELOAD_COUNT_KEY"] = it
            }
    }

    fun buildUa(): UA? {
        // The cached object wins over stored parameters. If neither exists, no UA is built and the
        // method returns null.
        val userAcquisitionParameters = (parameterCache["io.privonor.wave.UA_PARAMETERS_OBJECT"] as? UserAcquisitionParameters)
            ?: this.userRepository.getAcquisitionParameters()

        return userAcquisitionParameters?.let {
            UA(
                channel = it.channel.orEmpty(),
                network = it.network.orEmpty(),
                sub_id = it.subId,
                installed_at = with(TimeUtils) { it.installedAtMilli?.toTimestamp() },
            )
        }
    }
}
internal typealias SdkConfigStore = SdkEnvironment
