/*
 * Fetches the OMSDK script over HTTP into the loader's cache and tags it as network-sourced. It
 * falls back to loadOmsdkScript when the body is missing or the request throws.
 */
package io.privonor.wave

internal class OmsdkJsFetcher(
    private val provider: OmsdkScriptLoader,
) : () -> Unit {
    override fun invoke() {
        try {
            provider.cachedOmsdk.set(
                provider.httpCall.executeRequest(
                    url = WaveContext.manifestConfig.value.hostOf("https://omsdk.ads.example/omsdk-v1.js"),
                ).body?.string()?.let { it to AdSourceType.Network } ?: provider.loadOmsdkScript()
            )
        } catch (exception: Exception) {
            provider.cachedOmsdk.set(provider.loadOmsdkScript())
            // The failure is also logged and reported.
            logError("OMSDKjsProvider#onFailure: ", 4)
            provider.sentry.report("FAIL_RETRIEVE_OMSDK_JS", exception)
        }
    }
}
