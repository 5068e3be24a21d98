/*
 * Creates a new DisplayInfoListener on each call, pairing the network type monitor with a CPU
 * executor.
 */
package io.privonor.wave

import io.privonor.wave.threading.cpuExecutor

internal class CpuWorkerFactory(
    private val parentComponent: NetworkTypeMonitor
    ) : () -> DisplayInfoListener {
    override fun invoke(): DisplayInfoListener {
        return DisplayInfoListener(parentComponent, cpuExecutor())
    }
}
