package io.privonor.wave.tcf

/**
 * A partner outside the GVL, with the user's consent.
 */
class AdditionalVendor(
    var name: String = "",
    var policyUrl: String? = null,
    var description: String? = null,
    var consent: Boolean = false,
    var isGoogleVendor: Boolean = false,
    var id: Int = 0,
    var isFromServerConfig: Boolean = false,
)
