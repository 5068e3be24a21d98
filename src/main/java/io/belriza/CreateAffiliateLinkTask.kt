/*
 * Builds a per-user affiliate link for this app, then tries to shorten it. execute joins the
 * affiliate domain, package name and awaited user ID, adds an optional encoded channel query, and
 * waits up to five seconds for the shortener; an empty result or any failure returns the long URL.
 */
package io.belriza

import android.content.Context
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

internal class CreateAffiliateLinkTask(
    private val context: Context,
    private val environment: Environment,
    private val logger: Logger,
    private val urlShortener: UrlShortener,
    private val userIdFuture: AsyncFuture<String>,
    private val channel: String?
) : Task {
    override suspend fun execute(): String {
        // Removes a ".debug" suffix from the package name, so "com.app.debug" links as "com.app".
        val applicationId = context.packageName.removeSuffix(".debug")
        val userId = userIdFuture.await()
        var longUrl = environment.affiliateDomain + "/android/" + applicationId + "/" + userId

        if (channel != null) {
            try {
                // A channel "a b" becomes "?channel=a+b"; if encoding fails, the link is kept
                // without the query.
                longUrl += "?channel=" + URLEncoder.encode(channel, StandardCharsets.UTF_8.name())
            } catch (exception: UnsupportedEncodingException) {
                logger.error("Failed to encode channel with utf-8", exception)
            }
        }

        try {
            // A timeout throws here and is caught below, so the long URL is kept.
            val shortUrl = urlShortener.shorten(longUrl).get(5, TimeUnit.SECONDS)
            if (!TextUtils.isNullOrEmpty(shortUrl)) {
                longUrl = shortUrl
            }
        } catch (throwable: Throwable) {
            logger.error("Failed to shorten url", throwable)
        }

        return longUrl
    }
}
