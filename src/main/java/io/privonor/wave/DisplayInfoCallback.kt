/*
 * Telephony callback that forwards each display-info change straight to the network type monitor;
 * TelephonyCallback needs API 31 or later.
 */
package io.privonor.wave

import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo

internal class DisplayInfoCallback(val netMonitor: NetworkTypeMonitor) : TelephonyCallback(),
    TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) = netMonitor.onDisplayInfoChanged(telephonyDisplayInfo)
}
