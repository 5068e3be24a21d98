/*
 * Load result for a retrieved ad, paired with its mediation load configuration; toString uses the
 * shorter Retrieved label.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.MediationAdLoadConfiguration

data class RetrievedResult(
    val response: RetrievedAd,
    val mediationLoadConfiguration: MediationAdLoadConfiguration
) : AdLoadResult() {
    override fun toString() =
        "Retrieved(response=$response, mediationLoadConfiguration=$mediationLoadConfiguration)"
}
