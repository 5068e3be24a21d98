package io.privonor.wave.internal

import io.privonor.wave.InitializationStageRunner
import io.privonor.wave.QueuedItems
import io.privonor.wave.ValueList
import io.privonor.wave.internal.init.WaveInitializationStage

/**
 * Holds the deferred-action queue, the initialization stage tracker and the status list used
 * during startup.
 */
internal class WaveLifecycle {

    val actionQueue = QueuedItems()
    /**
     * Tracks WaveInitializationStage values; MediationInitializer marks MEDIATION done through
     * runStageCallbacks.
     */
    val stageTracker = InitializationStageRunner(WaveInitializationStage::class)
    val waveStatus = ValueList()

    fun doWhenReady(action: (Unit) -> Unit) {
        // Runs right away once ready, otherwise waits in the queue
        if (actionQueue.isReady) {
            action(actionQueue.value)
        } else {
            actionQueue.pendingActions.add(action)
        }
    }

    fun doWhenStageReady(function: () -> Unit) {
        // Runs right away once all stages are done, otherwise waits for them
        val completion = stageTracker.completion
        if (completion.isCompleted) {
            function()
        } else {
            completion.callbacks.add(function)
        }
    }
}
