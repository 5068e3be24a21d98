package io.privonor.wave

internal class BannerLoader(private val host: BannerAd) : () -> Unit {
    override fun invoke() {
        // An HTTPS base URL plus the placement id gives the markup an origin to resolve relative
        // links against; the host setting (io.privonor.wave.host) replaces its host.
        val baseUrl = WaveContext.manifestConfig.value.hostOf("https://banner.example/${host.placementId}")
        with(host) { view.loadDataWithBaseURL(baseUrl, markup, "text/html", "UTF-8", null) }
    }
}
