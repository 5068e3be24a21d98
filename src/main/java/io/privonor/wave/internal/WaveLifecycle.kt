package io.privonor.wave.internal

import io.privonor.wave.InitializationStageRunner
import io.privonor.wave.QueuedItems
import io.privonor.wave.ValueList
import io.privonor.wave.internal.init.WaveInitializationStage

/**
 * Holds the deferred-action queue, the initialization stage tracker and the status list used
 * during startup.
 */
class WaveLifecycle {

    val actionQueue = QueuedItems()
    /**
     * Tracks WaveInitializationStage values; MediationInitializer marks MEDIATION done through
     * runStageCallbacks.
     */
    val stageTracker = InitializationStageRunner(WaveInitializationStage::class)
    val waveStatus = ValueList()

    /** The queue the config result is published on: the success and the failure handler name it so. */
    val configState get() = actionQueue
    val configResult get() = actionQueue

    fun <T> doWhenReady(action: (T) -> Unit) {
        // Runs right away once ready, otherwise waits in the queue
        if (actionQueue.flag) {
            @Suppress("UNCHECKED_CAST")
            action(actionQueue.value as T)
        } else {
            actionQueue.items.add(action)
        }
    }

    fun doWhenStageReady(function: () -> Unit) {
        // Runs right away once all stages are done, otherwise waits for them
        val completion = stageTracker.completion
        if (completion.flag) {
            function()
        } else {
            completion.events.add(function)
            // The stage run may have walked the list before this add: if so, take the call back and run it
            if (completion.flag && completion.events.remove(function)) function()
        }
    }

    /** Runs [function] once both TCF_CONFIG and MEDIATION are ready; queues it until then. */
    fun runWhenInitialized(function: () -> Unit) = doWhenStageReady(function)

    fun waitForInitialization(function: () -> Unit) = doWhenStageReady(function)

    companion object {
        fun doOnInitialized(lifecycle: Lazy<WaveLifecycle>, function: () -> Unit) =
            lifecycle.value.doWhenStageReady(function)

        fun stageReady(lifecycle: WaveLifecycle, function: () -> Unit) = lifecycle.doWhenStageReady(function)
    }
}
