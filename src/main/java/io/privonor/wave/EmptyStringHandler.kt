package io.privonor.wave

/**
 * No-op string callback for call sites that need a handler.
 */
internal object EmptyStringHandler : (String) -> Unit {
    override fun invoke(it: String) {
        // Intentionally ignores the value.
    }
}
