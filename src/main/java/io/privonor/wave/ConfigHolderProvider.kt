/*
 * Supplier that returns ServiceLocator's current wireApiService each time it is invoked.
 */
package io.privonor.wave

internal object ConfigHolderProvider : () -> WireApiService {
    override fun invoke(): WireApiService = ServiceLocator.wireApiService
}
