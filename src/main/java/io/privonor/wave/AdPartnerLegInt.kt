/*
 * Immutable value holding one Boolean flag and five display strings, compared and copied by value.
 */
package io.privonor.wave

data class AdPartnerLegInt(
    val legIntEnabled: Boolean,
    val legIntListDesc: String,
    val consentLegTitle: String,
    val consentLegDesc: String,
    val legExplanationText: String,
    val legIntTitle: String
)
