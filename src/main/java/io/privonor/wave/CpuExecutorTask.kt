/*
 * Invoking this hands the wrapped task to cpuExecutor and discards whatever the task returns.
 */
package io.privonor.wave

import io.privonor.wave.threading.cpuExecutor

class CpuExecutorTask(private val task: () -> Any?) : () -> Unit {
    override fun invoke() {
        cpuExecutor { task() }
    }
}
