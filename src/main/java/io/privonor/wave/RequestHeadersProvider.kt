/*
 * Returns the shared request headers from WaveContext, typed to callers as Any?.
 */
package io.privonor.wave

@Suppress("MagicNumber")
internal object RequestHeadersProvider : () -> Any? {
    override fun invoke(): RequestHeaders {
        return WaveContext.requestHeaders.value
    }
}
