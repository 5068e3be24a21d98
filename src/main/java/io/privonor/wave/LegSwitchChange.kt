package io.privonor.wave

/**
 * Two changes with equal preference and checked state compare equal.
 */
data class LegSwitchChange(val adPref: AdPref, val checked: Boolean) : BaseSettingsAction()

/**
 * The per-vendor legitimate-interest toggle. As a data class, two changes with equal partner and
 * checked compare equal.
 */
internal data class LegSwitchChange2(
    val partner: AdPartnerItem2,
    val checked: Boolean
) : BaseSettingsHolder(0)
