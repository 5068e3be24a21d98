package io.privonor.wave.tcf

/**
 * A vendor's URLs for one language.
 */
class VendorURL(
    var language: String? = null,
    var privacyUrl: String? = null,
    var vendorUrl: String? = null,
)
