/*
 * Deferred call that passes args[1] to block, so args needs a Map at index 1.
 */
package io.privonor.wave

class MapArgInvoker(
    private val block: (Map<String, Any?>) -> Unit,
    private val args: Array<Any?>,
) : () -> Unit {
    override fun invoke() {
        block(args[1] as Map<String, Any?>)
    }
}
