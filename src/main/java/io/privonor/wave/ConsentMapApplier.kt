package io.privonor.wave

class ConsentMapApplier(private val owner: ConsentPreferencesViewModel) : () -> Unit {
    override fun invoke() {
        val adPrefLoader = owner.adPreferenceLoader
        owner.itemsByCategory.forEach { (id, items) ->
            adPrefLoader.tcfLoader.tcfModel?.config?.gvl?.getDetails(id)?.values
            // Each item's switch state is copied to the detail whose id string equals the
            // item key. Items with no matching vendor are skipped.
            items.forEach { item ->
                (adPrefLoader.tcfLoader.tcfModel?.config?.gvl?.getDetails(id)?.values
                    ?.firstOrNull { it.id.toString() == item.key }).apply {
                    this?.let {
                        it.consent = item.switchEnabled
                        // Legitimate interest is overwritten only for items that have such a
                        // vendor. Other items keep their current value.
                        if (item.hasVendorWithLegInt) {
                            it.legitimateInterest = item.legIntSwitchEnabled
                        }
                    }
                }
            }
        }
        // This runs after every vendor is updated, so the change event reflects the final state.
        owner.apply {
            if (initialized) {
                adPreferenceLoader.tcfLoader.setAllConsent(true)
            }
            tcfService.applyConsentState(DismissConsentAction)
            mutableViewPartners.postValue(null)
        }
    }
}
