/*
 * Rebuilds a consent preferences view model from the loaded TCF model: the per-section preference
 * items, the initialized flag, the all-enabled state and the item list. Items are built into a
 * local map from the vendor list's purposes, special purposes, features and special features, and
 * the map is then swapped into the view model. updateAllEnabled and buildItems run only after the
 * map and flag are set. The run ends by posting false to the toggle state.
 */
package io.privonor.wave

class TcfStateUpdater(private val state: ConsentPreferencesViewModel) : () -> Unit {
    override fun invoke() {
        val loader = state.adPreferenceLoader
        // One set of build options is shared by all four sections.
        val options: TcfBuildOptions = TcfStringFunction(state)

        val itemsByCategory: MutableMap<TcfSection, List<AdPref>> = mutableMapOf()

        // Purposes are built whenever the vendor list exists, and the other sections only when
        // they are non-null. With no model, config or vendor list the map stays empty, and the
        // view model's items are still cleared below.
        loader.tcfLoader.tcfModel?.config?.gvl?.let { gvl ->

            // Purposes
            itemsByCategory[TcfSection.PURPOSES] = loader.buildVendorItems(
                gvl.purposes,
                TcfSection.PURPOSES,
                options
            )

            // Special Purposes
            gvl.specialPurposes?.let { specialPurposes ->
                itemsByCategory[TcfSection.SPECIAL_PURPOSES] = loader.buildVendorItems(
                    specialPurposes,
                    TcfSection.SPECIAL_PURPOSES,
                    options
                )
            }

            // Features
            gvl.features?.let { features ->
                itemsByCategory[TcfSection.FEATURES] = loader.buildVendorItems(
                    features,
                    TcfSection.FEATURES,
                    options
                )
            }

            // Special Features
            gvl.specialFeatures?.let { specialFeatures ->
                itemsByCategory[TcfSection.SPECIAL_FEATURES] = loader.buildVendorItems(
                    specialFeatures,
                    TcfSection.SPECIAL_FEATURES,
                    options
                )
            }
        }
        val viewModel = state
        // write the results back into the view model
        viewModel.itemsByCategory.clear()
        // Clearing and then refilling replaces every section, so a section missing from this run
        // disappears from the view model.
        viewModel.itemsByCategory.putAll(itemsByCategory)

        // The flag is true only when every vendor in all three vendor maps has consent. It is
        // false when the model or config is null. Empty maps pass all(), so with no vendors at all
        // it is true. Example: additional vendors {1: true} and vendor list {2: false} give false.
        val model = viewModel.adPreferenceLoader.tcfLoader.tcfModel
        // now rebuild initialized flag
        viewModel.initialized =
            model?.config?.let { config ->
                config.additionalVendors.values.all { it.consent } &&
                    config.gvl.vendors.values.all { it.consent } &&
                    config.googleVendors.values.all { it.consent }
            } == true

        viewModel.updateAllEnabled()
        viewModel.buildItems()

        // postValue hands the value to the main thread, so this method may run on another thread.
        state.mutableToggleState.postValue(false)
    }

}
