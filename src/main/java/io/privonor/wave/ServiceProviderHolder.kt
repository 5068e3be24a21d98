/*
 * Function object that returns ServiceLocator's advertising ID repository value each time it is
 * invoked.
 */
package io.privonor.wave

internal object ServiceProviderHolder : () -> AdvertisingIdRepository {
    override fun invoke(): AdvertisingIdRepository = ServiceLocator.advertisingIdRepository.value
}
