/*
 * Posts to readyEvent the cached button-visible flag, else the stored preference (default true,
 * then cached), and only while tcfInitialized is false.
 */
package io.privonor.wave

internal class AdButtonVisibilityUpdater(val viewModel: AdViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.readyEvent.postValue(
            viewModel.tcfRepository.run {
                adPrefsButtonVisible ?: prefs.getSharedPreferences().getBoolean("io.privonor_AD_PREFS_BUTTON_VISIBLE", true)
                    .also { adPrefsButtonVisible = it } && !viewModel.tcfRepository.tcfInitialized.get()
            }
        )
    }
}
