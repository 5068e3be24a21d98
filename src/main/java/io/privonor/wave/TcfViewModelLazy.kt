/*
 * Gets the ConsentPreferencesViewModel scoped to the dialog fragment, built by a factory that
 * receives the fragment's activity. requireActivity throws if the fragment is not attached, and
 * the cast throws unless the activity is a TCFActivity.
 */
package io.privonor.wave

import androidx.lifecycle.ViewModelProvider
import io.privonor.wave.tcf.ui.TCFActivity

internal class TcfViewModelLazy(
    private val fragment: AdvertisingPreferencesDialogFragment
) : () -> ConsentPreferencesViewModel {
    override fun invoke(): ConsentPreferencesViewModel {
        val activity = fragment.requireActivity() as TCFActivity
        return ViewModelProvider(fragment, ConsentViewModelFactory(activity))
            .get(ConsentPreferencesViewModel::class.java)
    }
}
