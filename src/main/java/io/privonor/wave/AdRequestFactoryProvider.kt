/*
 * Builds a new NetworkRequester on each call from the shared application context and the OkHttp
 * client.
 */
package io.privonor.wave

internal object AdRequestFactoryProvider : () -> NetworkRequester {
    override fun invoke(): NetworkRequester {
        val application = WaveContext.applicationContext
        val okHttpClient by WaveContext.okHttpClientLazy
        return NetworkRequester(application, okHttpClient)
    }
}
