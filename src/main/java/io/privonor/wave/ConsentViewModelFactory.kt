package io.privonor.wave

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the consent screens' view models from the WaveContext providers (SdkViewModelFactory
 * hands them here).
 */
internal class ConsentViewModelFactory(private val activity: BaseWaveActivity) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The providers read the application context, so AppModule is set up first.
        if (!AppModule.isInitialized()) {
            AppModule.init(activity.application)
        }
        return when {
            modelClass.isAssignableFrom(TcfViewModel::class.java) -> {
                TcfViewModel(
                    app = activity.application,
                    tcfLoader = AppModule.tcfConsentUpdaterProvider.value,
                    tcfService = AppModule.tcfConsentHandlerProvider.value
                )
            }
            modelClass.isAssignableFrom(ConsentPreferencesViewModel::class.java) -> {
                val updater = AppModule.tcfConsentUpdaterProvider.value
                // Each consent screen gets its own item builder over the shared updater.
                ConsentPreferencesViewModel(
                    app = activity.application,
                    adPrefLoader = TcfVendorItemBuilder(updater),
                    tcfService = AppModule.tcfConsentHandlerProvider.value
                )
            }
            modelClass.isAssignableFrom(ConsentPartnersViewModel::class.java) -> {
                val updater = AppModule.tcfConsentUpdaterProvider.value
                ConsentPartnersViewModel(
                    app = activity.application,
                    adPartnerLoader = ConsentItemBuilder(updater)
                )
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
