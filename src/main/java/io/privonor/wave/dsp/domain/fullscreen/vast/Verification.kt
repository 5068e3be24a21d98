package io.privonor.wave.dsp.domain.fullscreen.vast

/** One OM Verification of a VAST document, filled by VerificationParser. */
class Verification {
    var vendor: String? = null
    var javaScriptResource: String? = null
    var verificationParameters: String? = null
}
