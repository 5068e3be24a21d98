/*
 * Gets the ConsentPartnersViewModel scoped to the hosting TCFActivity, so the activity's fragments
 * share one instance. The cast fails under any other activity, and requireActivity throws when the
 * fragment is detached.
 */
package io.privonor.wave

import androidx.lifecycle.ViewModelProvider

import io.privonor.wave.tcf.ui.TCFActivity

class TcfViewModelLoader(
    private val fragment: PartnerDialogFragment
) : () -> ConsentPartnersViewModel {
    override fun invoke(): ConsentPartnersViewModel {
        val activity = fragment.requireActivity() as TCFActivity
        return ViewModelProvider(
            activity,
            ConsentViewModelFactory(activity)
        ).get(ConsentPartnersViewModel::class.java)
    }
}
