/*
 * Holds the dependencies for loading the config, and loadConfig sends a config request. It gives
 * up with a warning when the SDK hash is not alphanumeric and no publisherId is set. It also skips
 * the request when a version-2 config was saved less than a day ago. Otherwise it sends a
 * ConfigRequest with locale tags and a retry count through an RpcCall on the IO executor. The
 * success and failure handlers then receive the outcome.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import io.privonor.wave.api.config.service.v1.ConfigRequest
import io.privonor.wave.internal.WaveLifecycle
import io.privonor.wave.threading.ioExecutor
import java.util.concurrent.TimeUnit

class ServiceContainer(
    context: Application,
    val configService: ConfigService,
    val pref: JsonPreferenceCache,
    val sentryReport: AdEventListener3,
    val metadataRepository: SdkEnvironment,
    val waveLifecycle: WaveLifecycle,
    val headers: RequestHeaders,
) {
    val context: Context = context

    companion object {
        @JvmField
        val ONE_DAY_MILLIS: Long = TimeUnit.DAYS.toMillis(1)
    }

    fun loadConfig(maxRetryCount: Int?) {
        val sdkDetails =
            metadataRepository.createSdk()
        val sdkHash =
            sdkDetails.hash
        // matches() needs the whole hash to fit the pattern; for example, "abc123" passes but
        // "abc-1" becomes null.
        val validSdkHash =
            sdkHash
                .takeIf {
                    Regex(
                        "[A-Za-z0-9]+"
                    ).matches(sdkHash)
                }
        // Either a valid hash or a publisherId is enough to go on.
        if (validSdkHash == null && metadataRepository.privonorManifest.publisherId.value == null) {
            Logger.w(
                null,
                "‼️‼️‼️\n" +
                    "No valid SDK hash or publisherId values were provided\n" +
                    "‼️‼️‼️\n"
            )
            return
        }

        val configVersion =
            pref.getPreferences().getInt(
                "io.privonor_PERSISTED_CONFIG_VERSION_KEY",
                0
            )

        //only load the config again if it has been more than a day since the last update
        val retryCount =
            if (configVersion == 2) {
                // A missing or non-positive timestamp becomes null, which forces a request.
                val lastUpdate =
                    pref.getPreferences().getLong(
                        "io.privonor_LAST_UPDATE_OF_CONFIG",
                        -1L
                    ).takeIf { it > 0 }
                // For example, a config updated 23 hours ago is at most ONE_DAY_MILLIS old, so the
                // method returns; after 25 hours it proceeds.
                if (lastUpdate != null && System.currentTimeMillis() - lastUpdate <= ONE_DAY_MILLIS) {
                    Logger.d(
                        "No need for a new config request"
                    )
                    return
                }
                // The retry count is sent only for version 2; any other stored version, including
                // the default 0, sends null.
                maxRetryCount
            } else {
                null
            }

        val request =
            ConfigRequest(
                context.getLocaleLanguageTags(),
                retryCount
            )

        val call =
            RpcCall(
                request,
                ConfigRequestCall(this)
            )
        // The casts fit the typed handlers into RpcExecution's (Any?) -> Unit parameters.
        ioExecutor(
            RpcExecution(
                call,
                ConfigSuccessCallback(this) as (Any?) -> Unit,
                ConfigFailureCallback(this) as (Any?) -> Unit
            )
        )
    }
}

internal typealias ConfigUpdater = ServiceContainer
internal typealias ConfigSuccessCallback = ConfigSuccessHandler
internal typealias ConfigFailureCallback = ConfigFailureHandler
