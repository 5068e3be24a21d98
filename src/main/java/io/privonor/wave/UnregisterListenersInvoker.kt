package io.privonor.wave

/**
 * Callback that unregisters the listeners of one bound monitor.
 */
class UnregisterListenersInvoker(private val target: NetworkTypeMonitor) : () -> Unit {
  override fun invoke() {
    target.unregisterListeners()
  }
}
