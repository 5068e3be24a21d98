/*
 * Defers one call that asks the resolver to create an HTML session for the request's view and ad
 * id.
 */
package io.privonor.wave

internal class AdCallbackInvoker(
    val callback: FullscreenAdResolver,
    val request: BannerAd
) : () -> Unit {
    override fun invoke() {
        callback.createHtmlSession(request.view, request.adId)
    }
}
