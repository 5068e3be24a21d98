package io.privonor.wave.dsp.domain.fullscreen.vast

/** One OM Verification of a VAST document, filled by VerificationParser. */
class Verification {
    var vendorKey: String? = null
    var resourceUrl: String? = null
    var parameters: String? = null
}
