/*
 * Settings action recording that the switch for an ad preference was set to the given checked
 * state.
 */
package io.privonor.wave

data class AdPrefSwitchChange(val adPref: AdPref, val checked: Boolean) : BaseSettingsAction() {
    override fun toString() = "SwitchChange(adPref=$adPref, checked=$checked)"
}
