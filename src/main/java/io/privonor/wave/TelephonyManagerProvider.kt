/*
 * Fetches the telephony system service from the monitor's context and returns null when the
 * service is missing or is not a TelephonyManager.
 */
package io.privonor.wave

import android.content.Context
import android.telephony.TelephonyManager

internal class TelephonyManagerProvider(val monitor: NetworkTypeMonitor) : () -> TelephonyManager? {
  override fun invoke() = monitor.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
}
