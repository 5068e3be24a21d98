/*
 * Gives top-level shortcuts to the cpu, io and ui executors held by LazyHolders: getters,
 * submitting a block, submitting it after a delay counted in milliseconds unless another unit is
 * given, and extension forms that let a block submit itself.
 */
package io.privonor.wave.threading

import io.privonor.wave.LazyHolders
import java.util.concurrent.TimeUnit

internal fun cpuExecutor() = LazyHolders.cpu

internal fun ioExecutor() = LazyHolders.io

internal fun uiExecutor() = LazyHolders.ui

internal fun cpuExecutor(f: () -> Unit) {
    LazyHolders.cpu.execute(f)
}

internal fun ioExecutor(f: () -> Unit) {
    LazyHolders.io.execute(f)
}

internal fun uiExecutor(f: () -> Unit) {
    LazyHolders.ui.execute(f)
}

/** The task-first form callers use: `Task(...).cpuExecutor()`, `Task(...).uiExecutor()`. */
@JvmName("runOnCpuExecutor")
internal fun (() -> Unit).cpuExecutor() = cpuExecutor(this)

/**
 * Without the JvmName this extension and uiExecutor(f) would compile to the same JVM signature and
 * clash.
 */
@JvmName("runOnUiExecutor")
internal fun (() -> Unit).uiExecutor() = uiExecutor(this)

// Runs f on the given executor once the delay has passed.
internal fun cpuExecutor(
    delay: Long,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    f: () -> Unit
) {
    LazyHolders.cpu.scheduleAfter(delay, timeUnit, f)
}

internal fun ioExecutor(
    delay: Long,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    f: () -> Unit
) {
    LazyHolders.io.scheduleAfter(delay, timeUnit, f)
}

internal fun uiExecutor(
    delay: Long,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    f: () -> Unit
) {
    LazyHolders.ui.scheduleAfter(delay, timeUnit, f)
}
