/*
 * Builds the advertising-preferences dialog for the TCF activity and makes it non-cancelable when
 * the activity's view model reports loading.
 */
package io.privonor.wave

import androidx.fragment.app.DialogFragment
import io.privonor.wave.tcf.ui.TCFActivity

internal class ConsentDialogProvider(
  private val activity: TCFActivity
) : Function0<DialogFragment> {

  override fun invoke(): DialogFragment {
    val fragment: DialogFragment = AdvertisingPreferencesDialogFragment()
    // Loading is read once, when the dialog is created, so the cancelable flag is not changed
    // later here.
    if (activity.viewModel.loading.get()) {
      fragment.isCancelable = false
    }
    return fragment
  }
}
