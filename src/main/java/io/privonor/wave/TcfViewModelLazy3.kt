/*
 * Gets the TcfViewModel scoped to the hosting TCFActivity through ConsentViewModelFactory, so
 * fragments in the same activity share one instance. requireActivity throws if the fragment is
 * detached, and the cast fails for any other host.
 */
package io.privonor.wave

import androidx.lifecycle.ViewModelProvider
import io.privonor.wave.tcf.ui.TCFActivity

internal class TcfViewModelLazy3(
    private val fragment: PartnerDialogFragment,
) : Function0<TcfViewModel> {
    override fun invoke(): TcfViewModel {
        val tcfActivity = fragment.requireActivity() as TCFActivity
        val viewModelProvider = ViewModelProvider(
            tcfActivity,
            ConsentViewModelFactory(tcfActivity),
        )
        return viewModelProvider[TcfViewModel::class.java]
    }
}
