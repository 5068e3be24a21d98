/*
 * Sends error reports as JSON POST requests and suppresses repeats using state kept in
 * JsonPreferenceCache. A SentryResponse stored under one key supplies an enabled flag and a
 * timeout. Per-exception entries stored under a hash-derived key record when each report was
 * cached. The constructor loads the stored response, then clears it and every hash entry once it
 * is disabled and past its timeout. sendReport builds the event from the report and from device
 * info collected once at construction, checks the cache, then hands the request and a
 * SentryResponseCallback to HttpClientHost.
 */
package io.privonor.wave

import android.app.Application
import android.os.Build
import io.privonor.wave.sentry.model.SentryBreadcrumbs
import io.privonor.wave.sentry.model.SentryContexts
import io.privonor.wave.sentry.model.SentryEvent
import io.privonor.wave.sentry.model.SentryEx
import io.privonor.wave.sentry.model.SentryHashCache
import io.privonor.wave.sentry.model.SentryMessage
import io.privonor.wave.sentry.model.SentryResponse
import io.privonor.wave.sentry.model.SentrySdk
import io.privonor.wave.JsonPreferenceCache.Companion.getObject
import io.privonor.wave.sentry.model.SentryUser

class SentryReporter(
    application: Application,
    private val metadataRepository: SdkEnvironment,
    private val userRepository: UserPreferences,
    googlePlayServicesDataProvider: AdvertisingIdRepository,
    deviceUtil: DeviceInfoProvider,
    private val httpCall: HttpClientHost,
    internal val sharedPrefRepository: JsonPreferenceCache,
    internal val moshi: JsonDeserializer
) {
    companion object {

        private const val SENTRY_RESPONSE_TIMEOUT_KEY = "io.privonor.wave.SENTRY_RESPONSE"
        private const val SENTRY_HASH_PREFIX = "io.privonor.wave.SENTRY_HASH"

        private const val SENTRY_PROD_BASE_URL = "https://prod.sdk-backend.example"
        private const val SENTRY_FRONTEND_ERROR_PATH =
            "$SENTRY_PROD_BASE_URL/frontend-error/v0/sentry/stacktraces/%s"

        private const val SDK_VERSION = "1.3.2"
        private const val MESSAGE = "production"

        /**
         * If WaveContext is not initialized, it logs and returns the input map unchanged.
         * Otherwise it returns a copy with the package name and app version name added, leaving
         * the argument untouched.
         */
        @JvmStatic
        fun addAppMetadata(map: Map<String, Any?>): Map<String, Any?> {
            val applicationContext = if (WaveContext.isInitialized()) {
                WaveContext.applicationContext
            } else {
                Logger.error(
                    "Please make sure you call PrivonorWave.initialize(applicationContext);"
                )
                return map
            }

            val newMap = map.toMutableMap()
            newMap["app.bundle_id"] = applicationContext.packageName
            newMap["app.version"] = WaveContext.installationSourceProvider.value
                .getAppVersionName()
            return newMap
        }
    }

    /**
     * Volatile so a value written on one thread is seen by threads calling sendReport or
     * clearExpiredCache; null means no response is stored.
     */
    @Volatile
    internal var sentryResponse: SentryResponse? = null

    /**
     * Device info is collected once here and reused for the release, user and contexts of every
     * event.
     */
    private val provider = DeviceInfoCollector(
        application, deviceUtil,
        googlePlayServicesDataProvider, userRepository
    ).collectDeviceInfo()

    /**
     * The load must come first, because clearExpiredCache only acts on a loaded response.
     */
    init {
        loadSentryResponse()
        clearExpiredCache()
    }

    fun loadSentryResponse() {
        sentryResponse = sharedPrefRepository.getObject(
            SentryResponse::class.java,
            SENTRY_RESPONSE_TIMEOUT_KEY
        )
    }

    fun sendReport(report: ErrorReport) {
        Logger.debug("Sending report: $report")

        val sentryEvent = SentryEvent(
            message = SentryMessage(report.msg),
            level = report.level,
            release = provider.appVersionName,
            sdk = SentrySdk(sdkVersion = SDK_VERSION),
            serverName = SENTRY_PROD_BASE_URL,
            environment = MESSAGE,
            breadcrumbs = SentryBreadcrumbs(emptyList()),
            exception = SentryEx(report.t),
            user = SentryUser(provider),
            contexts = SentryContexts(provider)
        )

        val tags = report.tags

        if ((tags?.isNotEmpty() == true)) {
            sentryEvent.tags.putAll(tags.mapValues { it.value.toString() })
        }

        val json = moshi.moshi.getAdapter(SentryEvent::class.java).toJson(sentryEvent)

        // The dedup hash covers only the serialized exception, so reports with different messages
        // but the same exception share one cache entry.
        val hash = sentryEvent.exception?.let {
            val json = moshi.moshi.getAdapter(SentryEx::class.java).toJson(it)

            return@let json?.let { exceptionJson -> exceptionJson.hashString("SHA-256") }
        }

        // Without a hash, neither the enabled flag nor the cache is checked, and the request goes
        // out with an empty path segment.
        if (hash.isNullOrBlank().not()) {

            // With no stored response, reporting defaults to enabled.
            val isEnable = sentryResponse?.enabled ?: true

            if (!isEnable) return

            val key = SENTRY_HASH_PREFIX.plus('_').plus(hash)
            val json = sharedPrefRepository.getPreferences().getString(key, null)

            if (json != null) {
                val errorHash = moshi.tryFromJson(
                    SentryHashCache::class.java,
                    json,
                    false
                ) as? SentryHashCache

                // An entry that fails to parse is neither honored nor removed, and the report is
                // sent.
                if (errorHash != null) {
                    val currentTime = System.currentTimeMillis()
                    // Age is counted in whole seconds. With timeout 60, an entry cached 59,999 ms
                    // ago gives 59, so the report is dropped; at 61,000 ms it gives 61, so the
                    // entry is removed and the report is sent.
                    val diffInSeconds = (currentTime - errorHash.createdAt) / 1000

                    if (diffInSeconds <= errorHash.timeout) return
                    else {
                        sharedPrefRepository.removeKey(key)
                    }
                }
            }
        }

        val callUrl = metadataRepository.privonorManifest.hostOf(SENTRY_FRONTEND_ERROR_PATH.format(hash ?: ""))
        val sdk = metadataRepository.createSdk()
        val applicationVersionCode =
            metadataRepository.lazySdkInfo.value.version_code
        val headers = mutableMapOf(
            "x-privonor-sdk-hash" to sdk.hash,
            "x-privonor-sdk-version" to sdk.version_code.toString(),
            "x-privonor-err-message-hash" to report.msg.hashString("SHA-256"),
            "x-privonor-user-id" to userRepository.lazyAppId.value,
            "x-privonor-android-version" to Build.VERSION.SDK_INT.toString()
        )

        // The app version code header is added only when the code is known.
        applicationVersionCode?.let {
            headers["x-privonor-app-version-code"] = applicationVersionCode.toString()
        }

        val callback = SentryResponseCallback(this, hash)
        httpCall.enqueueRequest(
            "POST", callUrl, json, headers = headers,
            onResponse = callback
        )
    }

    fun clearExpiredCache() {
        sentryResponse?.let { response ->
            val currentTime = System.currentTimeMillis()
            val diffInSeconds = (currentTime - response.createdAt) / 1000

            // Both conditions are needed: an enabled response is kept however old, and a disabled
            // one is kept until its timeout passes. For example, one created 3,600,000 ms ago with
            // timeout 1800 gives 3600 > 1800, so everything is cleared.
            if (diffInSeconds > response.timeout && !response.enabled) {
                sentryResponse = null
                sharedPrefRepository.removeKey(SENTRY_RESPONSE_TIMEOUT_KEY)
                // The response key does not start with SENTRY_HASH_PREFIX, hence its separate
                // removal above; this sweep drops every per-hash entry.
                sharedPrefRepository.getPreferences().all.keys.filter {
                    it.startsWith(SENTRY_HASH_PREFIX)
                }.forEach { key ->
                    sharedPrefRepository.removeKey(key)
                }
            }
        }

    }
}
