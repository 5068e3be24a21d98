/*
 * Each call creates a new NetworkTypeMonitor, under the TelephonyMonitor alias, bound to the
 * application context.
 */
package io.privonor.wave

internal object TelephonyMonitorFactory : () -> TelephonyMonitor {
    override fun invoke(): TelephonyMonitor {
        return TelephonyMonitor(AppModule.provideApplicationContext())
    }
}
internal typealias TelephonyMonitor = NetworkTypeMonitor
