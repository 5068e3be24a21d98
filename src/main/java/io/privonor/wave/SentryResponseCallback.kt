/*
 * Handles a reporter HTTP response: a successful response whose non-blank JSON body parses to
 * SentryResponse is saved to shared preferences and set on the owner, and a non-blank hash also
 * stores a SentryHashCache carrying the response timeout. Failed responses, blank bodies and parse
 * failures change nothing.
 */
package io.privonor.wave

import io.privonor.wave.sentry.model.SentryHashCache
import io.privonor.wave.sentry.model.SentryResponse
import okhttp3.Response
import io.privonor.wave.JsonPreferenceCache.Companion.putObject

internal class SentryResponseCallback(val owner: SentryReporter, val hash: String?) : (Response) -> Unit {

    override fun invoke(response: Response) {
        var json: String?
        if (response.isSuccessful) {
            // OkHttp response bodies can be read only once, so the string is taken here and reused
            // below.
            json = response.body?.string()
            if (!json.isNullOrBlank()) {
                val sentryResponse = owner.moshi.tryFromJson(SentryResponse::class.java, json, false) as? SentryResponse
                if (sentryResponse != null) {
                    owner.sharedPrefRepository.putObject(
                        SentryResponse::class.java,
                        sentryResponse,
                        "io.privonor.wave.SENTRY_RESPONSE"
                    )
                    // The stored copy and the owner's field get the same parsed object.
                    owner.sentryResponse = sentryResponse
                    if (!hash.isNullOrBlank()) {
                        // For example, hash "abc" gives the key "io.privonor.wave.SENTRY_HASH_abc".
                        val cachePreference = arrayOf("io.privonor.wave.SENTRY_HASH", hash)
                            .joinToString("_")
                        val hashCache = SentryHashCache(
                            hash,
                            timeout = sentryResponse.timeout
                        )
                        owner.sharedPrefRepository.putObject(
                            SentryHashCache::class.java,
                            hashCache,
                            cachePreference
                        )
                    }
                }
            }
        }
    }
}
