package io.belriza

import java.util.concurrent.Future

/**
 * Turns an affiliate link into a shorter one. Set one with SdkBuilder.setUrlShortener.
 */
interface UrlShortener {
    fun shorten(longUrl: String): Future<String>
}
