package io.privonor.wave

/**
 * An action that indicates that the user has toggled the switch of an ad partner.
 * @param partner the ad partner whose switch was toggled
 * @param checked the new state of the switch
 */
internal data class SwitchChange(
    val partner: AdPartnerItem2, val checked: Boolean
) : BaseSettingsHolder()
