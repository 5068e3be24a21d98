package io.privonor.wave

/**
 * Every click reloads the owner, and the click details are ignored.
 */
class ReloadTrigger(private val owner: AdActionListener) : (DspClickInfo) -> Unit {
  override fun invoke(click: DspClickInfo) {
    owner.reload()
  }
}
