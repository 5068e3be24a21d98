/*
 * Applies one consent screen event to the shared ConsentPartnersViewModel when invoked. It
 * branches on the event type and replaces entries in the view model's mutable sectionItems lists
 * with updated copies. It mirrors legitimate interest changes onto the matching vendor in
 * tcfModel's gvl. It pushes results through the view model's allowedData, additionalNavigationData
 * and partnerNavigationData holders. Branches that change list entries finish with buildListItems
 * so the shown list is rebuilt from the edited sections; navigation and empty branches do not
 * rebuild.
 */
package io.privonor.wave

internal class ConsentEventHandler(
  private val event: ConsentViewEvent,
  private val viewModel: ConsentPartnersViewModel
) :
    () -> Unit {
    override fun invoke() {
        when (event) {
            is LegSwitchChange2 -> {
                val partner = event.partner
                val checked = event.checked
                // Only the first entry whose position equals the partner's position is replaced,
                // and the partner is cast to AdPartnerInfo, so another Partner type throws. When
                // nothing matches, nothing changes and no rebuild happens.
                viewModel.sectionItems[PartnerSection.Partner]?.let { partnersList ->
                    partnersList.indexOfFirst { item -> item.position == partner.position }
                        .takeIf { it > -1 }?.let { matchedIndex ->
                            partnersList[matchedIndex] = (partner as AdPartnerInfo).copy(
                                legInt = partner.legInt?.copy(
                                    legIntEnabled = checked
                                )
                            )
                            // The vendor is found by partnerKey; if tcfModel, config, gvl, vendors
                            // or the entry is missing, the safe calls skip this update and only
                            // the list entry changes.
                            val gvlVendor =
                                viewModel.adPartnerLoader.tcfLoader.tcfModel?.config?.gvl?.vendors?.get(partner.partnerKey)
                            gvlVendor?.legitimateInterest = checked
                            viewModel.buildListItems()
                        }
                }
            }
            is SwitchChange -> {
                val partner = event.partner
                val checked = event.checked
                // Set once at least one entry is replaced; the header recalculation and rebuild
                // below run only then.
                var match = false
                // A partner of any other type matches nothing, so the event has no effect.
                when (partner) {
                    is AdditionalAdPartner -> {
                        // Every entry whose position equals additionalId is replaced, not just the
                        // first. A missing section makes the whole invoke return, while an empty
                        // one just leaves match false.
                        viewModel.sectionItems[PartnerSection.AdditionalPartner]?.let { items ->
                            items.forEachIndexed { i, item ->
                                if (item.position == partner.additionalId) {
                                    items[i] =
                                        partner.copyWithSwitchEnabled(switchEnabled = checked)
                                    match = true
                                }
                            }
                        } ?: return
                    }
                    is AdPartnerInfo -> {
                        // Same scan for regular partners, keyed by partnerId.
                        viewModel.sectionItems[PartnerSection.Partner]?.let { items ->
                            items.forEachIndexed { i, item ->
                                if (item.position == partner.partnerId) {
                                    items[i] =
                                        partner.copy(partnerSwitchEnabled = checked)
                                    match = true
                                }
                            }
                        } ?: return
                    }
                }
                if (match) {
                    // Example: with allowedData true, switching one partner off calls
                    // setAllHeadersEnabled(false) without any scan. Switching one on, or any
                    // change while allowedData is false or null, falls through to recomputing from
                    // the header flags.
                    if (viewModel.allowedData.value == true && !checked) {
                        // The consent has changed and so we reset the ALLOW ALL switch
                        viewModel.setAllHeadersEnabled(isEnabled = false)
                    } else {
                        // Individual partner switch changed. We need to check if any partner is still disabled
                        // If no partner is disabled, the ALLOW ALL switch is enabled
                        val isAnyHeaderDisabled = viewModel.sectionItems.asSequence()
                            .filter(HeaderEntryFilter)
                            .map(DistinctFlagsMapper.instance).flatten().contains(false)
                        // Headers are enabled only when no flag produced by HeaderEntryFilter and
                        // DistinctFlagsMapper.instance is false; an empty result counts as all
                        // enabled.
                        viewModel.setAllHeadersEnabled(isEnabled = !isAnyHeaderDisabled)
                    }
                    viewModel.buildListItems()
                }
            }
            is EnableAllAction -> {
                val enabled = event.checked
                viewModel.allowedData.postValue(enabled)
                // Every entry in every section is overwritten with the new state. Each branch
                // casts to the type it expects, so an entry of another type in that section throws
                // ClassCastException.
                viewModel.sectionItems.forEach { (key, items) ->
                    when (key) {
                        PartnerSection.Header -> {
                            items.forEachIndexed { i, item ->
                                items[i] =
                                    (item as AdHeaderPartner).copy(isAllEnabled = enabled)
                            }
                        }
                        PartnerSection.Partner -> {
                            items.forEachIndexed { i, adPartner ->
                                items[i] =
                                    (adPartner as AdPartnerInfo).copy(
                                        partnerSwitchEnabled = enabled
                                    )
                            }
                        }
                        PartnerSection.AdditionalPartner -> {
                            items.forEachIndexed { i, partner ->
                                items[i] = (partner as AdditionalAdPartner).copyWithSwitchEnabled(
                                    enabled
                                )
                            }
                        }
                    }
                }
                viewModel.buildListItems()
            }
            is NavigateToCommand -> {
                // Navigation types other than the two handled here are ignored.
                when (val nav = event.nav) {
                    is DataCategoriesNavigation -> {
                        val gvl = viewModel.adPartnerLoader.tcfLoader.tcfModel?.config?.gvl
                        val vendor = gvl?.vendors?.get(nav.adPartner.partnerKey)
                        // Example: if the vendor lists category ids 1 and 3 and gvl holds
                        // categories 1, 2 and 3, only 1 and 3 are posted, and a missing
                        // description becomes an empty string. A missing gvl, vendor, category map
                        // or id list gives no categories.
                        val dataCategories: List<DataCategory> = if (gvl != null && vendor != null) {
                            // Only the data categories declared by the vendor are shown
                            gvl.dataCategories
                                ?.filter { (_, category) -> vendor.dataCategoryIds?.contains(category.id) == true }
                                ?.map { (_, category) -> DataCategory(category.name, category.description.orEmpty()) }
                                ?: emptyList()
                        } else {
                            emptyList()
                        }
                        viewModel.additionalNavigationData.postValue(dataCategories)
                    }
                    is LaunchUrlAction -> viewModel.partnerNavigationData.postValue(nav.url)
                else -> {}
                }
            }
            is AdPrefSwitchChange -> {
            }
            is IgnoredEvent -> {
            }
        }
    }
}
