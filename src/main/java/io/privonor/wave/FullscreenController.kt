/*
 * Base class for fullscreen ad screens. Subclasses render states and UI, while this class resets
 * the shared view scheduler on each state change and fires the SHOW and CREATIVEVIEW tracking that
 * goes with it. Button changes are queued on that same scheduler, so a state change drops any
 * countdown still pending.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.InstallPromptModel
import io.privonor.wave.dsp.domain.fullscreen.vast.ButtonAction
import io.privonor.wave.threading.cpuExecutor

abstract class FullscreenController(
    val viewModel: AdViewModel,
    val binding: AdViewBinding,
) {
    /**
     * Called by onStateChanged after the scheduler restarts and before any tracking is sent.
     */
    abstract fun showState(state: FullscreenState)

    /**
     * Queues two tasks timed from the scheduler's last tick: the control update after
     * delaySeconds, and a countdown ticker that starts at once.
     */
    fun transitionButton(buttonType: ButtonType, uiType: ButtonAction, delaySeconds: Long) {
        viewModel.viewScheduler.tasks.add(DelayedTask(UpdateControlsAction(buttonType, this, uiType), viewModel.viewScheduler.lastTickTime, delaySeconds))
        viewModel.viewScheduler.tasks.add(TickTask(CountdownUpdateListener(delaySeconds, this), viewModel.viewScheduler.lastTickTime, 0L))
    }

    fun onStateChanged(state: FullscreenState) {
        // Stop pending scheduled tasks before switching to the new state
        viewModel.viewScheduler.apply {
            if (running) {
                executor?.shutdownNow()
                enabled = true
                running = false
                tasks.clear()
            }
        }
        // Restarts the scheduler, which the block above leaves stopped if it was running.
        viewModel.viewScheduler.ensureStarted()
        showState(state)
        viewModel.apply {
            val ad = currentAd.get()
            if (ad != null) {
                // For example, ClosingState tracks nothing, since it gets no SHOW and matches
                // neither branch below, while CreativeState tracks SHOW plus CREATIVEVIEW with the
                // state's location.
                if (state != ClosingState) {
                    trackEvent(ad, "SHOW", mapOf("EXTRA_LOCATION" to state.location.name))
                }
                if (state == CreativeState) {
                    cpuExecutor(
                        RequestAction(
                            viewModel = viewModel,
                            ad = ad,
                            urls = emptyList<String>(),
                            eventType = "CREATIVEVIEW",
                            extras = mapOf("EXTRA_LOCATION" to state.location.name)
                        )
                    )
                } else if (state == LoadedState) {
                    // In LoadedState, only VAST ads with a companion send tracking.
                    val vastAd = (ad as? FullscreenAd.Vast)?.vastModel
                    vastAd?.companion?.let { companion ->
                        val creativeView = companion.trackingEvents["CREATIVEVIEW"]
                        cpuExecutor(
                            RequestAction(
                                viewModel = viewModel,
                                ad = ad,
                                urls = creativeView?.let { listOf(it) } ?: listOf<String>(),
                                eventType = "CREATIVEVIEW",
                                extras = mapOf("EXTRA_LOCATION" to state.location.name)
                            )
                        )

                        // CREATIVEVIEW is skipped here because it was already sent just above.
                        companion.trackingEvents.filterNot { it.key == "CREATIVEVIEW" }
                            .forEach {
                                viewModel.trackEvent(ad, it.key, urls = listOf(it.value))
                            }
                    }
                }
            }
        }
    }

    abstract fun transformState(currentState: FullscreenState): FullscreenState

    abstract fun showInstallPrompt(installPrompt: InstallPromptModel)

    abstract fun hideUi()

    abstract fun resetUi()
}
