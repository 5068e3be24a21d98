/*
 * Applies a CMP UI outcome to the loaded TCF model, then rebuilds and saves the consent string
 * from it. applyConsentState changes the consent flags in place and then calls updateTcString,
 * which reads the same model, so the flags must be set before the rebuild. If tcfLoader has no
 * model, every step is skipped and nothing is saved.
 */
package io.privonor.wave

class TcfConsentHandler(
    private val tcfLoader: TcfConsentUpdater2,
    private val tcfRepository: TcfConsentManager,
    private val tcfGenerator: TcfStringBuilder
) {

    /**
     * Update the TCString with new model and applied consent
     *
     * @param cmpFinishedValue reflects the CMP result state
     */
    fun updateTcString(cmpFinishedValue: Int) {
        tcfLoader.tcfModel?.let { model ->
            val tcfModel = try {
                // A build failure is reported under a fixed key and gives null, so nothing is
                // saved and the exception does not reach the caller.
                TcfStringBuilder.buildConsentData(model, cmpFinishedValue)
            } catch (e: Exception) {
                tcfGenerator.sentryReport.report("CMP_FAILED_TO_BUILD_TCSTRING", e)
                null
            }
            if (tcfModel != null) {
                tcfRepository.saveTcfModel(tcfModel)
            }
        }
    }

    /**
     * Apply the result of CMP ui layer to the TCFModel and update the TCString
     *
     * @param state the consent action from the CMP ui layer
     */
    fun applyConsentState(state: ConsentAction) {
        when (state) {
            is AcceptAllLayer -> {
                val layer = state.layer

                // Grants consent for every ConsentSection's GVL details, then for the GVL vendors,
                // additional vendors and Google vendors. Any missing map is skipped.
                for (item in ConsentSection.entries) {
                    tcfLoader.tcfModel?.config?.gvl?.getDetails(item)?.values?.forEach { detail ->
                        detail.consent = true
                    }
                }

                tcfLoader.tcfModel?.config?.gvl?.vendors?.values?.forEach { detail ->
                    detail.consent = true
                }

                tcfLoader.tcfModel?.config?.additionalVendors?.values?.forEach { detail ->
                    detail.consent = true
                }

                tcfLoader.tcfModel?.config?.googleVendors?.values?.forEach { detail ->
                   detail.consent = true
                }
                // Accepting passes the layer value through as the CMP result, while withdraw and
                // dismiss always pass 2.
                updateTcString(layer)
            }

            is WithdrawConsent -> {

                // Mirrors the accept branch and clears consent in the same four places.
                for (item in ConsentSection.entries) {
                    tcfLoader.tcfModel?.config?.gvl?.getDetails(item)?.values?.forEach { detail ->
                        detail.consent = false
                    }
                }

                tcfLoader.tcfModel?.config?.gvl?.vendors?.values?.forEach { detail ->
                    detail.consent = false
                }

                tcfLoader.tcfModel?.config?.additionalVendors?.values?.forEach { detail ->
                    detail.consent = false
                }

                tcfLoader.tcfModel?.config?.googleVendors?.values?.forEach { detail ->
                    detail.consent = false
                }

                updateTcString(2)
            }

            is DismissConsentAction -> {
                // Dismissing leaves every consent flag as it was and only rebuilds the string.
                updateTcString(2)
            }
        }
    }
}
