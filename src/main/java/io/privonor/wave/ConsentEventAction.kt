/*
 * Turns a consent preference event into a deferred action that updates ConsentPreferencesViewModel
 * when it is invoked. Learn-more navigation looks up the matching GVL entry and posts its
 * illustrations as bulleted text. Partner navigation posts a null save event. Switch events copy
 * one category list from itemsByCategory, replace the affected item, store the copy back and call
 * buildItems so the rebuilt items reflect the change. The enable-all action rewrites every
 * category and also hands its choice to mutableMetaRepo.
 */
package io.privonor.wave

import io.privonor.wave.threading.cpuExecutor

/**
 * Builds the action that applies a consent preference event to the view model.
 */
fun ConsentEventAction(
    event: AdPreferenceEvent,
    viewModel: ConsentPreferencesViewModel
): () -> Unit {
    // Nothing runs until the returned lambda is invoked, so the caller decides when the view model
    // is touched.
    return {
        when (event) {
            is NavigateToCommand -> when (val nav = event.nav) {
                is LearnMoreAction -> {
                    val adPref = nav.adPref
                    // Two illustrations A and B become a blank line, " • A", " • B" and a trailing
                    // blank line, each on its own line.
                    val purposeText = viewModel.adPreferenceLoader.tcfLoader.tcfModel
                        ?.config?.gvl?.let { gvl ->
                            val models = when (adPref.type) {
                                // Only purposes are read without a null check; the other sections
                                // fall back to an empty list, so a missing section just yields no
                                // match.
                                AdPreferenceType.PURPOSES -> gvl.purposes.values
                                AdPreferenceType.SPECIAL_PURPOSES -> gvl.specialPurposes?.values ?: emptyList()
                                AdPreferenceType.FEATURES -> gvl.features?.values ?: emptyList()
                                AdPreferenceType.SPECIAL_FEATURES -> gvl.specialFeatures?.values ?: emptyList()
                            }
                            // Ids are compared as strings against adPref.key, so id 3 matches key
                            // "3"; the first match wins.
                            models.firstOrNull { it.id.toString() == adPref.key }
                                ?.illustrations
                                ?.let { lines ->
                                    // one bullet per line, empty text when there are none
                                    if (lines.isEmpty()) "" else lines.joinToString(
                                        separator = "\n \u2022 ",
                                        prefix = "\n\n \u2022 ",
                                        postfix = "\n\n",
                                        transform = { it.toString() }
                                    )
                                }
                        }
                    // A null result posts nothing: no TCF model, config or GVL, no matching id, or
                    // null illustrations. An empty string from an empty list is still posted.
                    purposeText?.let { viewModel.mutableBackEvent.postValue(it) }
                }
                is PartnersView ->
                    viewModel.mutableSaveEvent.postValue(null)
            }
            is AdPrefSwitchChange -> {
                val switchItem = event.adPref
                val switchEnabled = event.checked
                val updatedList =
                    viewModel.itemsByCategory[switchItem.type]?.toMutableList()
                updatedList?.let { list ->
                    updatedList.forEachIndexed { i, item ->
                        if (item.key == switchItem.key) {
                            // Every item with the matching key is replaced, not just the first
                            // one.
                            list[i] = item.copy(switchEnabled = switchEnabled)
                        }
                    }
                    viewModel.itemsByCategory[switchItem.type] = list
                    // switching an item off while everything is enabled clears the all-enabled state directly
                    if (viewModel.allEnabledState.value == true && !switchEnabled) {
                        viewModel.allEnabled = false
                        viewModel.mutableAllEnabledState.postValue(false)
                    } else viewModel.updateAllEnabled()
                    // buildItems runs last so it sees both the stored list and the updated
                    // all-enabled flag.
                    viewModel.buildItems()
                }
            }
            is LegSwitchChange -> {
                val legSwitchItem = event.adPref
                val legSwitchEnabled = event.checked
                val updatedList =
                    viewModel.itemsByCategory[legSwitchItem.type]?.toMutableList()
                // Only the first item with the key is replaced. -1 covers both a missing category
                // and no match, and in either case nothing changes.
                val index =
                    updatedList?.indexOfFirst { (key, _, _) ->
                        key == legSwitchItem.key
                    } ?: -1
                if (index > -1) {
                    updatedList?.let {
                        // The replacement is built from the event's item with the new
                        // legIntSwitchEnabled, not from the stored item.
                        it[index] = legSwitchItem.copy(
                            legIntSwitchEnabled = legSwitchEnabled
                        )
                        viewModel.itemsByCategory[legSwitchItem.type] = it
                        viewModel.buildItems()
                    }
                }
            }
            is EnableAllAction -> {
                viewModel.initialized = event.checked
                viewModel.allEnabled = event.checked
                // The choice is stored as the string "true" or "false" inside the block handed to
                // cpuExecutor.
                cpuExecutor {
                    viewModel.mutableMetaRepo.postProp(
                        "io.privonor.ads.acc.legint",
                        event.checked.toString()
                    )
                }
                // Every item in every category gets the event's switchEnabled value, and each
                // entry is replaced under its existing key.
                viewModel.itemsByCategory.forEach {
                    val updatedList = it.value.map { item ->
                        item.copy(switchEnabled = event.checked)
                    }
                    viewModel.itemsByCategory[it.key] = updatedList
                }
                viewModel.buildItems()
                // The all-enabled state is posted only after the items have been rebuilt.
                viewModel.mutableAllEnabledState.postValue(event.checked)
            }
            else -> {}
        }
    }
}
