package io.privonor.wave

/**
 * Two changes with equal preference and checked state compare equal.
 */
data class LegSwitchChange(val adPref: AdPref, val checked: Boolean) : BaseSettingsAction()
