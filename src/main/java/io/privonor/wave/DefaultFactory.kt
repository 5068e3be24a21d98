/*
 * Creates a new MainThreadExecutor on every call, so no instance is shared.
 */
package io.privonor.wave

internal object DefaultFactory : () -> MainThreadExecutor {
    override fun invoke() = MainThreadExecutor()
}
