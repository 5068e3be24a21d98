package io.privonor.wave

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BindingBaseAdapter(bindingFactory: (View) -> ViewBinding) : ViewBindingItem(bindingFactory) {
    /**
     * The list's action listener, set by the adapter when the row is bound; null drops the row's
     * actions.
     */
    var binding: ActionListener? = null
}
