package io.privonor.wave

/**
 * Every click reaches the owner's onAdClicked, and the click details are ignored.
 */
class ReloadTrigger(private val owner: AdActionListener) : (DspClickInfo) -> Unit {
  override fun invoke(click: DspClickInfo) {
    owner.onAdClicked()
  }
}
