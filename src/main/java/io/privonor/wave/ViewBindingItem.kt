package io.privonor.wave

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Abstract class for items that can be bound to a [ViewBinding] instance.
 *
 * @param bindingFactory A function that takes a [View] and returns a [ViewBinding] instance.
 */
abstract class ViewBindingItem(
    val bindingFactory: (View) -> ViewBinding,
) : DiffItem() {

    /**
     * Binds the [binding] instance with the provided [payloads].
     *
     * @param binding The [ViewBinding] instance to bind.
     * @param payloads The payloads to bind.
     */
    internal abstract fun bind(binding: ViewBinding, payloads: List<Any>)
}
