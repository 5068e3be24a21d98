/*
 * Holds one snapshot of TCF consent state: the TC and AC strings, the config and policy versions,
 * whether TCF applies, the publisher country, and bit strings for the enabled vendors, purposes
 * and special features.
 */
package io.privonor.wave

data class TcfConsentModel(
    val tcString: String,
    val acString: String,
    val configVersion: Int?,
    val tcfPolicyVersion: Int?,
    val tcfApplies: Boolean?,
    val publisherCountryCode: String?,
    val purposeOneTreatment: Boolean?,
    val enabledVendorsBit: String,
    val enabledLegIntVendorsBit: String,
    val enabledPurposesBit: String,
    val enabledLegIntPurposesBit: String,
    val enabledSpecialFeaturesBit: String,
    val additionalVendors: Map<*, *>?,
) {
    /**
     * Replaces the generated toString so that the printed name is PrivonorTCFModel. It lists all
     * thirteen properties in declaration order, and null ones print as null. The generated equals
     * and hashCode are unchanged.
     */
    override fun toString(): String {
        return "PrivonorTCFModel(" +
                "tcString=$tcString, " +
                "acString=$acString, " +
                "configVersion=$configVersion, " +
                "tcfPolicyVersion=$tcfPolicyVersion, " +
                "tcfApplies=$tcfApplies, " +
                "publisherCountryCode=$publisherCountryCode, " +
                "purposeOneTreatment=$purposeOneTreatment, " +
                "enabledVendorsBit=$enabledVendorsBit, " +
                "enabledLegIntVendorsBit=$enabledLegIntVendorsBit, " +
                "enabledPurposesBit=$enabledPurposesBit, " +
                "enabledLegIntPurposesBit=$enabledLegIntPurposesBit, " +
                "enabledSpecialFeaturesBit=$enabledSpecialFeaturesBit, " +
                "additionalVendors=$additionalVendors" +
                ")"
    }
}
