/*
 * Checks that runWhenInitialized queues calls until both the TCF_CONFIG and MEDIATION stage
 * callbacks have run, and runs later calls at once. The second test uses a fresh WaveLifecycle.
 * From inside a queued call, it queues three more calls on another thread, and all of them must
 * still run when the stages finish.
 */
package io.privonor.wave

import io.privonor.wave.internal.WaveLifecycle
import io.privonor.wave.internal.init.WaveInitializationStage
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WaveLifecycleTest {

    @Test
    fun callBeforeInitializationRunsOnceBothStagesAreReady() {
        val lifecycle = WaveContext.waveLifecycle.value
        var runs = 0
        lifecycle.runWhenInitialized { runs++ }

        lifecycle.stageTracker.runStageCallbacks(WaveInitializationStage.TCF_CONFIG)
        assertEquals(0, runs)
        lifecycle.stageTracker.runStageCallbacks(WaveInitializationStage.MEDIATION)
        assertEquals(1, runs)

        // Once both stages are ready, a call runs at once.
        lifecycle.runWhenInitialized { runs++ }
        assertEquals(2, runs)
    }

    @Test
    fun callsQueuedFromAnotherThreadWhileTheStagesRunAreAllAnswered() {
        val lifecycle = WaveLifecycle()
        val answered = AtomicInteger()
        // The first queued call runs in the stage walk; meanwhile a host thread queues three more.
        lifecycle.runWhenInitialized {
            // The join blocks the stage walk until all three calls are queued, so they are added
            // while the queued calls are being run.
            thread { repeat(3) { lifecycle.runWhenInitialized { answered.incrementAndGet() } } }.join()
        }
        lifecycle.runWhenInitialized { answered.incrementAndGet() }

        lifecycle.stageTracker.runStageCallbacks(WaveInitializationStage.TCF_CONFIG)
        lifecycle.stageTracker.runStageCallbacks(WaveInitializationStage.MEDIATION)
        // Three calls from the thread plus the one queued second make four; the outer call counts
        // nothing itself.
        assertEquals(4, answered.get())
        lifecycle.runWhenInitialized { answered.incrementAndGet() }
        assertEquals(5, answered.get())
    }
}
