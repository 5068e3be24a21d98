/*
 * Gets the TcfViewModel scoped to the fragment's host activity. The host must be a TCFActivity, or
 * the cast throws.
 */
package io.privonor.wave

import androidx.lifecycle.ViewModelProvider
import io.privonor.wave.tcf.ui.TCFActivity

internal class TcfViewModelProvider(private val fragment: AdvertisingPreferencesDialogFragment) :
    Function0<TcfViewModel> by ({
        val activity = fragment.requireActivity() as TCFActivity
        (ViewModelProvider(
            activity,
            ConsentViewModelFactory(activity)
        ).get(TcfViewModel::class.java))
    })
