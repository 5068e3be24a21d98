/*
 * Calls setAllConsent on the view model's TCF loader with the flag captured at construction.
 */
package io.privonor.wave

internal class SetFlagAction3(
    private val target: ConsentPreferencesViewModel,
    private val flag: Boolean,
) : () -> Unit {
    override fun invoke() {
        target.adPreferenceLoader.tcfLoader.setAllConsent(flag)
    }
}
