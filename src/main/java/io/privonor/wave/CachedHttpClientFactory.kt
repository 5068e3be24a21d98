package io.privonor.wave

import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File

/** The host's client with an HTTP cache in the app's cache directory. */
internal class CachedHttpClientFactory(private val host: HttpClientHost) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = host.httpClient.newBuilder()
        .cache(Cache(File(host.context.cacheDir, "privonor_http_cache"), 10L * 1024 * 1024))
        .build()
}
