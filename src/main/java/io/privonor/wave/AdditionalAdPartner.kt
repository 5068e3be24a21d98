/*
 * Partner record that adds a privacy-policy button label, a pp string and an isGoogle flag to the
 * base Partner fields.
 */
package io.privonor.wave

data class AdditionalAdPartner(
    val additionalId: Int,
    val additionalKey: String,
    val additionalName: String,
    val privacyPolicyButtonText: String,
    val pp: String,
    val additionalSwitchEnabled: Boolean,
    val isGoogle: Boolean
) : Partner(additionalId, additionalKey, additionalName, additionalSwitchEnabled) {

    /**
     * Returns a new instance with only the switch state changed; the receiver is left unchanged.
     */
    fun copyWithSwitchEnabled(switchEnabled: Boolean): AdditionalAdPartner =
        copy(additionalSwitchEnabled = switchEnabled)
}
