/*
 * Builds a DefaultConfig from the available processor count and the constant 2.
 */
package io.privonor.wave

internal object ThreadPoolFactory : () -> DefaultConfig {
    override fun invoke() = DefaultConfig(
        Runtime.getRuntime().availableProcessors(), 2
    )
}
