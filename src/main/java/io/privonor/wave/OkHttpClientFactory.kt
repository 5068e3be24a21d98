package io.privonor.wave

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * Each call builds a separate client. The one-minute limit on callTimeout caps the whole call, not
 * just reads and writes. A plain http:// io.privonor.wave.host is spoken to in HTTP/2 with prior
 * knowledge.
 */
object OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = OkHttpClient.Builder()
        .readTimeout(1, TimeUnit.MINUTES)
        .writeTimeout(1, TimeUnit.MINUTES)
        .callTimeout(1, TimeUnit.MINUTES)
        .addInterceptor(BrotliGzipInterceptor())
        .protocols(
            if (WaveContext.manifestConfig.value.lazyHost.value?.isHttps == false) listOf(Protocol.H2_PRIOR_KNOWLEDGE)
            else listOf(Protocol.HTTP_1_1, Protocol.HTTP_2)
        )
        .build()
}
