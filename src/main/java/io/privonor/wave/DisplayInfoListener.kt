/*
 * Passes each telephony display-info change, delivered on the given executor, to the network type
 * monitor.
 */
package io.privonor.wave

import android.telephony.PhoneStateListener
import android.telephony.TelephonyDisplayInfo

internal class DisplayInfoListener(
	private val networkTypeMonitor: NetworkTypeMonitor,
	executor: java.util.concurrent.Executor
) : PhoneStateListener(executor) {

	override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
		networkTypeMonitor.onDisplayInfoChanged(telephonyDisplayInfo)
	}
}
