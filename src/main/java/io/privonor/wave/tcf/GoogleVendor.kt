package io.privonor.wave.tcf

import io.privonor.wave.GenerateAdapter

/**
 * A Google additional-consent vendor; iabVendorId is set when it is also a GVL vendor.
 */
@GenerateAdapter
class GoogleVendor(
    var name: String = "",
    var policyUrl: String? = null,
    var description: String? = null,
    var iabVendorId: Int? = null,
    var consent: Boolean = false,
)
