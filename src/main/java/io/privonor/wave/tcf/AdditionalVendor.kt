package io.privonor.wave.tcf

import io.privonor.wave.GenerateAdapter

/**
 * A partner outside the GVL, with the user's consent.
 */
@GenerateAdapter
class AdditionalVendor(
    var name: String = "",
    var policyUrl: String? = null,
    var description: String? = null,
    var consent: Boolean = false,
    var isGoogleVendor: Boolean = false,
    var id: Int = 0,
    var isFromServerConfig: Boolean = false,
)
