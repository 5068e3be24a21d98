package io.privonor.wave

/**
 * As a data class, two changes with equal partner and checked compare equal.
 */
internal data class LegSwitchChange(
    val partner: AdPartnerItem2,
    val checked: Boolean
) : BaseSettingsHolder(0)
