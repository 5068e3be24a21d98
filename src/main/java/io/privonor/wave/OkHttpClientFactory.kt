package io.privonor.wave

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * Each call builds a separate client. The one-minute limit on callTimeout caps the whole call, not
 * just reads and writes.
 */
object OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = OkHttpClient.Builder()
        .readTimeout(1, TimeUnit.MINUTES)
        .writeTimeout(1, TimeUnit.MINUTES)
        .callTimeout(1, TimeUnit.MINUTES)
        .protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
        .build()
}
