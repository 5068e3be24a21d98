package io.privonor.wave

import io.privonor.wave.tcf.TCFModel

/**
 * Holds the parsed TCF model and updates the consent of its vendors.
 */
class TcfConsentUpdater2 (
    val tcfRepository: TcfConsentManager
) {
    val pendingListeners = arrayListOf<() -> Unit>()
    val listeners = pendingListeners
    var currentListener: (() -> Unit)? = null
    var consentGiven = false
    /**
     * Stays null until a model is set; setAllConsent does nothing in that case.
     */
    var tcfModel:TCFModel ?= null

    /**
     * Sets the consent of every GVL, additional and Google vendor in the parsed TCF config to
     * [givenConsent].
     */
    fun setAllConsent(givenConsent: Boolean) {
        // A null model, config or vendor map skips only that group, and each of the three groups
        // is set independently.
        tcfModel?.config?.gvl?.vendors?.forEach {(_, gvlVendor) -> gvlVendor.consent = givenConsent }
        tcfModel?.config?.additionalVendors?.forEach { (_, additionalVendor) -> additionalVendor.consent = givenConsent }
        tcfModel?.config?.googleVendors?.forEach { (_, googleVendor) -> googleVendor.consent = givenConsent }
    }
}
