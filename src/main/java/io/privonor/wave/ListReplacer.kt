/*
 * A deferred action that replaces a mutable list's contents with the given items, in place, when
 * invoked.
 */
package io.privonor.wave

class ListReplacer<T>(private val target: MutableList<T>, private val items: List<T>) : () -> Unit {

    override fun invoke() {
        target.clear()
        target.addAll(items)
    }
}
