package io.privonor.wave

/** Re-registers the monitor's listeners; scheduled a minute after each registration. */
internal class ListenerRefreshTask(private val monitor: NetworkTypeMonitor) : () -> Unit {
    override fun invoke() = monitor.unregisterListeners()
}
