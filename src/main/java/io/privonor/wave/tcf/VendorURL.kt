package io.privonor.wave.tcf

import io.privonor.wave.GenerateAdapter

/**
 * A vendor's URLs for one language.
 */
@GenerateAdapter
class VendorURL(
    var language: String? = null,
    var privacyUrl: String? = null,
    var vendorUrl: String? = null,
)
