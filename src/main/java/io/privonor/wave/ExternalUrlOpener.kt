/*
 * Opens a URL from the ad activity through launchActionViewIntent and ignores null or empty URLs.
 * When the launch fails, it hands the view model and the URL to UrlLaunchErrorReporter on
 * cpuExecutor.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity
import io.privonor.wave.threading.cpuExecutor

class ExternalUrlOpener(
    private val activity: WaveAdViewActivity
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it.isNullOrEmpty()) return

        val didLaunch = ActionViewLauncher.launchActionViewIntent(activity, it)

        if (didLaunch) return

        val viewModel = activity.viewModel

        cpuExecutor(UrlLaunchErrorReporter(viewModel, it))
    }
}
