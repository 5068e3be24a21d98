package io.privonor.wave

import io.privonor.wave.internal.init.WaveInitializationStage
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
}
