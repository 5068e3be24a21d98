package io.privonor.wave.tcf

import io.privonor.wave.GenerateAdapter

import io.privonor.wave.api.config.service.v1.TCF

/**
 * The TCF block of the app config together with the TCF config downloaded from its config_url.
 */
@GenerateAdapter
class TCFModel(val tcf: TCF) {
    /** The downloaded TCF config; null until it has been read. */
    var config: TCFConfig? = null

}
