package io.privonor.wave

import io.privonor.wave.internal.init.WaveInitializationStage
import kotlin.reflect.KClass

/**
 * Runs the callbacks registered for a [WaveInitializationStage] once that stage completes,
 * and the final callbacks once every stage has completed.
 */
class InitializationStageRunner(clazz: KClass<out WaveInitializationStage>) {

    // one callback buffer per enum constant of the given stage class
    private val stageCallbacks = clazz.java.enumConstants!!.associateWith { EventBuffer<RegisteredCallback>() }
    private val finalCallbacks = EventBuffer<RegisteredCallback>()

    /** The callbacks waiting for every stage; flag is set once all stages have completed. */
    internal val completion get() = finalCallbacks


    /**
     * Each stage buffer runs at most once. A step missing from the map still triggers the final
     * check.
     */
    internal fun runStageCallbacks(step: WaveInitializationStage) {
        val callbacks = stageCallbacks[step]
        if (callbacks != null) {
            callbacks.flag = true
            // Whoever removes a callback runs it: the walk here, or an adder that came too late for it.
            callbacks.events.forEach { if (callbacks.events.remove(it)) it.invoke() }
        }
        // When there are no stages, the first call runs the final callbacks.
        if (stageCallbacks.isEmpty() || stageCallbacks.values.all { it.flag }) {
            finalCallbacks.flag = true
            finalCallbacks.events.forEach { if (finalCallbacks.events.remove(it)) it.invoke() }
        }
    }

    internal fun markCompleted(step: WaveInitializationStage) = runStageCallbacks(step)

    internal fun markStage(step: WaveInitializationStage) = runStageCallbacks(step)
}

internal typealias RegisteredCallback = () -> Unit
