/*
 * Gets the activity-scoped TcfViewModel, using ConsentViewModelFactory only when the activity's
 * store has none yet, so repeat calls share one instance.
 */
package io.privonor.wave

import androidx.lifecycle.ViewModelProvider
import io.privonor.wave.tcf.ui.TCFActivity

internal class TcfViewModelLazy2(activity: TCFActivity) : () -> TcfViewModel {
    private val activity = activity

    override fun invoke(): TcfViewModel = ViewModelProvider(
        this.activity,
        ConsentViewModelFactory(this.activity),
    ).get(TcfViewModel::class.java)
}
