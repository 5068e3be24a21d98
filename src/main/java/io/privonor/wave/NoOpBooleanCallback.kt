/*
 * Boolean callback that ignores its argument and does nothing when invoked.
 */
package io.privonor.wave

private object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // no-op
    }
}
