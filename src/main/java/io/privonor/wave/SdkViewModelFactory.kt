/*
 * Creates view models for the SDK's activities, making sure AppModule is initialized first. Ad
 * view models are assembled from the saved-state handle and ServiceLocator dependencies; every
 * other class goes to ConsentViewModelFactory.
 */
package io.privonor.wave

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SdkViewModelFactory(
    internal val activity: BaseWaveActivity,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(activity, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Initialization runs lazily here, because the activity can be created before the SDK was
        // set up.
        if (!AppModule.isInitialized()) {
            AppModule.init(activity.application)
        }
        return when {
            modelClass.isAssignableFrom(AdViewModel::class.java) -> {
                // Both keys are required; a missing one throws IllegalArgumentException, ending
                // creation of the view model.
                val adViewType = handle.get<String>("adViewType") ?: throw IllegalArgumentException("Missing Ad")
                val adId = handle.get<String>("adId") ?: throw IllegalArgumentException("Missing Ad")
                // valueOf throws IllegalArgumentException for a name that is not a MarkupType
                // constant, for example a lowercase "vast".
                val adViewState = when(MarkupType.valueOf(adViewType)) {
                    // MRAID ads get AdViewState, VAST ads get PlaybackStateViewModel, both backed
                    // by the same handle.
                    MarkupType.MRAID -> AdViewState(handle)
                    MarkupType.VAST -> PlaybackStateViewModel(handle)
                }
                val application = ServiceLocator.applicationContext
                val repository = ServiceLocator.prefsCache.value
                val adEventDispatcher = ServiceLocator.dspAdStateNotifier.value
                val errorReporter = ServiceLocator.errorReporterLazy.value

                AdViewModel(
                    application = application,
                    adId = adId,
                    adsHolder = repository,
                    adStateNotifier = adEventDispatcher,
                    tcfRepository = ServiceLocator.tcfConsentManager.value,
                    viewScheduler = PeriodicTicker(),
                    sentry = errorReporter,
                    stateHandler = adViewState
                )
            }
            // The consent screens' view models.
            else -> ConsentViewModelFactory(activity).create(modelClass)
        } as T
    }
}
