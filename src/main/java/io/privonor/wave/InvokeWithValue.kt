/*
 * Pairs a one-argument function with a fixed value as a no-argument task that calls the function
 * with that value.
 */
package io.privonor.wave

class InvokeWithValue(
    private val function: (Any?) -> Unit,
    private val value: Any?
) : () -> Unit {
    override fun invoke() {
        function(value)
    }
}
