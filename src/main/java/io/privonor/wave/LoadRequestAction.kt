package io.privonor.wave

internal class LoadRequestAction(
    private val loader: BannerAdManager2,
    private val url: String,
    private val config: AdConfig
) : () -> Unit {
  override fun invoke() {
    // Starts the next load of this placement as a refresh.
    with(loader) { url.changeState(ActivityWrapper(config.activity, true)) }
  }
}
