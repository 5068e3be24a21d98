/*
 * Produces a new LoadOptions(0, 3) every time it is invoked.
 */
package io.privonor.wave

internal object LoadOptionsFactory : () -> LoadOptions {
    override fun invoke(): LoadOptions = LoadOptions(0, 3)
}
