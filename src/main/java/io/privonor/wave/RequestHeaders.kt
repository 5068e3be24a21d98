/*
 * Builds the HTTP header map for SDK requests and adds the SDK hash header when the environment
 * can produce one. build and getHeaders do the same thing and return a fresh map on each call.
 */
package io.privonor.wave

import java.util.LinkedHashMap

class RequestHeaders(private val metadataRepository: SdkEnvironment) {

    fun build() = getHeaders()

    fun getHeaders(): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().also {
            val hash = try {
                metadataRepository.createSdk().hash
            } catch (e: Exception) {
                SdkLogger.warn("tryOptional WARNING")
                if (ServiceLocator.isInitialized()) {
                    ServiceLocator.sentryReport.report("TRY_OPTIONAL", e, LogLevel.WARNING, emptyMap())
                } else {
                    SdkLogger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
                }
                // A failure to compute the hash is reported and yields null, so the map comes back
                // empty instead of throwing.
                null
            }
            if (hash != null) {
                it["x-privonor-sdk-hash"] = hash
            }
        }
    }
}
