package io.privonor.wave

internal class BannerLoader(private val host: BannerAd) : () -> Unit {
    override fun invoke() {
        // A fixed HTTPS base URL plus the banner path gives the markup an origin to resolve
        // relative links against.
        with(host) { view.loadDataWithBaseURL("https://banner.example/$urlPath", markup, "text/html", "UTF-8", null) }
    }
}
