package io.privonor.wave

/** The monitor's API 31+ display-info callback. */
internal class TelephonyCallbackFactory(private val monitor: NetworkTypeMonitor) : () -> DisplayInfoCallback {
    override fun invoke(): DisplayInfoCallback = DisplayInfoCallback(monitor)
}
