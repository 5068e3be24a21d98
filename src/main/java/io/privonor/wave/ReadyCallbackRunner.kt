package io.privonor.wave

class ReadyCallbackRunner(
    private val owner: ConsentPreferencesViewModel
) : () -> Unit {
    /**
     * Each call makes a new updater, so calls made before the model exists each queue one.
     */
    override fun invoke() {
        val loader = owner.adPreferenceLoader
        val ready = TranslationsLanguageUpdater(owner)
        val tcfModelState = loader.tcfLoader
        // Run at once when the model is already there, else queue until it is
        if (tcfModelState.tcfModel != null) {
            ready.invoke()
        } else {
            tcfModelState.pendingListeners.add(ready)
        }
    }
}
