/*
 * When the consent toggle fires, queues a TcfStateUpdater on the CPU executor for the fragment's
 * view model. The view model is resolved through the fragment's lazy holder.
 */
package io.privonor.wave

import io.privonor.wave.threading.cpuExecutor

internal class ConsentToggleObserver(

    private val fragment: AdvertisingPreferencesDialogFragment,

    ) : Function1<Boolean, Unit> {

    override fun invoke(consent: Boolean) {
        cpuExecutor(
            TcfStateUpdater(
                state = fragment.viewModelLazy.value,
            )
        )
    }

}
