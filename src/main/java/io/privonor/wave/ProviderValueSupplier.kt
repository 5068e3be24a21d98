/*
 * Returns the user ID from UserPreferences on each call.
 */
package io.privonor.wave

class ProviderValueSupplier(private val provider: UserPreferences) : Function0<Any> {

    override fun invoke(): Any = provider.getUserId()
}
