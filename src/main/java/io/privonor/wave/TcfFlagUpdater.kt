/*
 * Sets the preferences view model's initialized flag from the given state, then calls
 * updateAllEnabled.
 */
package io.privonor.wave

class TcfFlagUpdater(private val owner: AdvertisingPreferencesDialogFragment) : (Boolean) -> Unit {
    override fun invoke(isActive: Boolean) {
        owner.viewModelLazy.value.apply {
            initialized = isActive
            updateAllEnabled()
        }
    }
}
