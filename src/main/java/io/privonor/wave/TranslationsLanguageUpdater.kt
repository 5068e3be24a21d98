/*
 * Opens the partner view, shows details only if consent has been given, and applies the model's
 * translation language. postValue delivers the values to the main thread, so this can run from a
 * background executor.
 */
package io.privonor.wave

internal class TranslationsLanguageUpdater(

    private val model: ConsentPreferencesViewModel,

    ) : Function0<Unit> {

    override fun invoke() {
        model.mutableOpenPartner.postValue(true)
        model.mutableShowDetails.postValue(model.adPreferenceLoader.tcfLoader.consentGiven)

        ConsentPreferencesViewModel.applyLocale(
            viewModel = model,
            languageTag = model.adPreferenceLoader.tcfLoader.tcfModel?.tcf?.translations_language,
        )
    }

}
