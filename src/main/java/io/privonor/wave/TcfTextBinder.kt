/*
 * Callback that puts a given SpannableString into the TCF activity's text view, so its spans are
 * kept.
 */
package io.privonor.wave

import android.text.SpannableString
import io.privonor.wave.tcf.ui.TCFActivity

internal class TcfTextBinder(val activity: TCFActivity) : (SpannableString) -> Unit {

  override fun invoke(value: SpannableString) = activity.binding.textView.setText(value)
}
