package io.privonor.wave

internal class LoadRequestAction(
    private val loader: BannerAdManager2,
    private val url: String,
    private val config: AdConfig
) : () -> Unit {
  override fun invoke() {
    // Records a loading state for this url under the config's placement.
    loader.changeState(url, LoadingState(config.placement, true))
  }
}
