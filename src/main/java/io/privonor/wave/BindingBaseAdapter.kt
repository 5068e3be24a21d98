package io.privonor.wave

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BindingBaseAdapter(bindingFactory: (View) -> ViewBinding) : ViewBindingItem(bindingFactory) {
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActionListener
}
