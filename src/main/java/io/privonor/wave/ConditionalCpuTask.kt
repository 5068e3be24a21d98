/*
 * Tries to open value as a URL in the banner's activity, and only when that fails hands a
 * UrlLaunchFailureAction to the CPU executor.
 */
package io.privonor.wave

import io.privonor.wave.threading.cpuExecutor

class ConditionalCpuTask(
    val owner: BannerAd,
    val callback: AdSessionState,
    val value: String
) : () -> Unit {
    override fun invoke() {
        if (DialogHelper.tryOpenUrl(owner.activity, value)) return

        cpuExecutor(UrlLaunchFailureAction(owner, callback, value))
    }
}
