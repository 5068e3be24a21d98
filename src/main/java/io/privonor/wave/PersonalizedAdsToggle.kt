/*
 * Writes the given enabled value into thirdFlag of the shared ad settings.
 */
package io.privonor.wave

class PersonalizedAdsToggle(private val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        LazyDependencies.adSettings.value.thirdFlag = enabled
    }
}
