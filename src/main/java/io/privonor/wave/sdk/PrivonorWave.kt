package io.privonor.wave.sdk

import android.app.Activity
import android.app.Application
import io.privonor.wave.PrivonorCrashHandler
import io.privonor.wave.ConsentScreenLauncher
import io.privonor.wave.SdkFlags
import io.privonor.wave.InitializationCallbackPoster
import io.privonor.wave.InitializeSdkAction
import io.privonor.wave.Logger2
import io.privonor.wave.PrivacyPreference
import io.privonor.wave.ReadyState
import io.privonor.wave.WaveContext
import io.privonor.wave.WaveException
import io.privonor.wave.report
import io.privonor.wave.ad.AdType
import io.privonor.wave.sdk.adapter.MetaAdapterInfo
import io.privonor.wave.sdk.adapter.MintegralAdapterInfo
import io.privonor.wave.sdk.adapter.PangleAdapterInfo
import io.privonor.wave.sdk.adapter.VungleAdapterInfo
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.threading.uiExecutor
import kotlin.jvm.JvmStatic

/**
 * Manages Wave SDK lifecycle and ads
 */
object PrivonorWave {
    /**
     * Add listener to receive impression level revenue data events
     * @param listener Impression data listener
     */
    @JvmStatic
    fun addAdImpressionDataListener(listener: PrivonorImpressionDataListener) {
        // Listener registration is queued on the CPU executor without checking initialization, so
        // it is accepted at any time.
        cpuExecutor {
            WaveContext.impressionNotifier.value.listeners.add(listener)
        }
    }

    /**
     * Destroy a banner ad
     * @param placementId Placement identifier of the banner ad
     */
    @JvmStatic
    fun destroyBannerAd(placementId: String) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                WaveContext.bannerAdManager.value.destroy(placementId)
            }
        } else {
            // Before initialization the call is not lost: it is logged and queued to run once the
            // lifecycle reports the SDK as initialized. The same pattern is used by the setters
            // and the show calls below.
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            // Run once the SDK has finished initializing
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    WaveContext.bannerAdManager.value.destroy(placementId)
                }
            }
        }
    }

    /**
     * Formerly enabled the Meta SDK as sub adapter on ad mediation; no longer has any effect
     * @param adapterModel Adapter model class
     * @param listener Adapter listener
     */
    @JvmStatic
    @JvmOverloads
    @Deprecated("Removed: Not required anymore.")
    @Suppress("UNUSED_PARAMETER")
    fun enableMetaAdapter(adapterModel: MetaAdapterInfo?, listener: PrivonorAdapterListener? = null) {
    }

    /**
     * Formerly enabled the Mintegral SDK as sub adapter on ad mediation; no longer has any effect
     * @param adapterModel Adapter model class
     * @param listener Adapter listener
     */
    @JvmStatic
    @JvmOverloads
    @Deprecated("Removed: Not required anymore.")
    @Suppress("UNUSED_PARAMETER")
    fun enableMintegralAdapter(adapterModel: MintegralAdapterInfo?, listener: PrivonorAdapterListener? = null) {
    }

    /**
     * Formerly enabled the Pangle SDK as sub adapter on ad mediation; no longer has any effect
     * @param adapterModel Adapter model class
     * @param listener Adapter listener
     */
    @JvmStatic
    @JvmOverloads
    @Deprecated("Removed: Not required anymore.")
    @Suppress("UNUSED_PARAMETER")
    fun enablePangleAdapter(adapterModel: PangleAdapterInfo?, listener: PrivonorAdapterListener? = null) {
    }

    /**
     * Formerly enabled the Vungle SDK as sub adapter on ad mediation; no longer has any effect
     * @param adapterModel Adapter model class
     * @param listener Adapter listener
     */
    @JvmStatic
    @JvmOverloads
    @Deprecated("Removed: Not required anymore.")
    @Suppress("UNUSED_PARAMETER")
    fun enableVungleAdapter(adapterModel: VungleAdapterInfo?, listener: PrivonorAdapterListener? = null) {
    }

    /**
     * Return user consent state
     */
    @JvmStatic
    fun hasUserConsent(): Boolean {
        // Returns the consent manager's shouldShowConsent() result. Before initialization the
        // branch yields null, and the elvis below turns that into false.
        return if (WaveContext.isInitialized()) {
            WaveContext.consentManager.value.shouldShowConsent()
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            null
        } ?: false
    }

    /**
     * Hide banner ad from UI
     * @param placementId Placement identifier of the banner ad
     */
    @JvmStatic
    fun hideBannerAd(placementId: String) {
        // Unlike show and destroy, a hide requested before initialization is not queued; only the
        // warning below is logged and the request is dropped.
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                WaveContext.bannerAdManager.value.hide(placementId)
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
        }
    }

    /**
     * Initialize Wave SDK
     * @param application Application instance
     * @param sdkHash SDK hash key
     * @param cmpDisabled Disable Consent Management Platform
     * @param initializationListener Initialization listener
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        application: Application,
        sdkHash: String? = null,
        cmpDisabled: Boolean? = false,
        initializationListener: PrivonorInitializationListener? = null,
    ) {
        // Only the first call does anything. Later calls are ignored entirely, including their
        // sdkHash, cmpDisabled and listener; setInitializationListener is the way to add a
        // listener afterwards. The flag is set before WaveContext.init runs.
        if (!SdkFlags.enabled) {
            SdkFlags.enabled = true
            WaveContext.init(application)
            // Install the crash handler once, keeping the previous default handler
            if (!PrivonorCrashHandler.handlerInstalled) {
                PrivonorCrashHandler.handlerInstalled = true
                // The current default handler must be read before it is replaced; reading it
                // afterwards would return PrivonorCrashHandler itself.
                PrivonorCrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(PrivonorCrashHandler)
            }
            // The SDK setup runs asynchronously, so initialize returns before the SDK is ready,
            // and isInitialized() can still be false right after this call.
            cpuExecutor(InitializeSdkAction(initializationListener, sdkHash, cmpDisabled))
        }
    }

    /**
     * Check if existing ad is available to be shown
     * @param placementId Placement identifier of the ad
     */
    @JvmStatic
    fun isInterstitialAdAvailable(placementId: String): Boolean {
        return if (WaveContext.isInitialized()) {
            val placementState = WaveContext.adHandler.value.placementStates[placementId]
            // The explicit return leaves the function here. The result is true only for a
            // ReadyState whose response exists and has not expired. An unknown placement, any
            // other state or a null response gives false.
            return (placementState as? ReadyState)?.response?.isExpired()?.not() ?: false
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            false
        }
    }

    /**
     * Check if existing ad is available to be shown
     * @param placementId Placement identifier of the ad
     */
    @JvmStatic
    fun isRewardedAdAvailable(placementId: String): Boolean {
        return if (WaveContext.isInitialized()) {
            val rewardedAdState = WaveContext.adHandler.value.placementStates[placementId]
            // Same rule as for interstitials: true only for a non-expired ReadyState response. Any
            // other case gives false.
            return (rewardedAdState as? ReadyState)?.response?.isExpired()?.not() ?: false
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            false
        }
    }

    /**
     * Load banner ad
     * @param activity Foreground activity
     * @param placementId Placement identifier of the banner ad
     * @param bannerConfig Banner configuration
     * @param listener Banner ad load listener
     */
    @JvmStatic
    @JvmOverloads
    fun loadBannerAd(
        activity: Activity,
        placementId: String,
        bannerConfig: PrivonorBannerConfig,
        listener: PrivonorBannerAdListener? = null,
    ) {
        // Loads are always queued through runWhenInitialized, so calling before initialize logs no
        // warning and simply waits.
        cpuExecutor {
            WaveContext.waveLifecycle.value.runWhenInitialized {
                WaveContext.bannerAdManager.value.load(activity, placementId, bannerConfig, listener)
            }
        }
    }

    /**
     * Load interstitial ad
     * @param placementId Placement identifier of the interstitial
     * @param listener Ad load listener
     */
    @JvmStatic
    @JvmOverloads
    fun loadInterstitialAd(placementId: String, listener: PrivonorAdListener? = null) {
        cpuExecutor {
            WaveContext.waveLifecycle.value.runWhenInitialized {
                // Validation runs after initialization, because it uses the context's error
                // reporter. A blank id reports the error, calls onError and skips the load.
                if (validatePlacement(WaveContext, placementId, listener)) {
                    WaveContext.adHandler.value.load(placementId, AdType.INTERSTITIAL, listener)
                }
            }
        }
    }

    /**
     * Load rewarded ad
     * @param placementId Placement identifier of the rewarded ad
     * @param listener Ad load listener
     */
    @JvmStatic
    @JvmOverloads
    fun loadRewardedAd(placementId: String, listener: PrivonorAdListener? = null) {
        cpuExecutor {
            WaveContext.waveLifecycle.value.runWhenInitialized {
                if (validatePlacement(WaveContext, placementId, listener)) {
                    WaveContext.adHandler.value.load(placementId, AdType.VIDEO_REWARDED, listener)
                }
            }
        }
    }

    /**
     * Open consent screen to request new consent for user data processing
     *
     * @param activity should not be null
     * @param listener optional to receive the consent status update inside the SDK
     * @param forcePurposesOnLayerTwo forces the purposes onto the second layer
     */
    @JvmStatic
    fun openConsentScreen(
        activity: Activity,
        listener: PrivonorCMPListener? = null,
        forcePurposesOnLayerTwo: Boolean = false,
    ) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                // The consent manager is fetched on the CPU executor, but the screen is launched
                // on the UI executor because it works with the activity.
                val consentManager = WaveContext.consentManager.value
                uiExecutor(ConsentScreenLauncher(consentManager, activity, listener, forcePurposesOnLayerTwo))
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    val consentManager = WaveContext.consentManager.value
                    uiExecutor(ConsentScreenLauncher(consentManager, activity, listener, forcePurposesOnLayerTwo))
                }
            }
        }
    }

    /**
     * Remove listener that was receiving impression level revenue data events
     * @param listener Impression data listener
     */
    @JvmStatic
    fun removeAdImpressionDataListener(listener: PrivonorImpressionDataListener) {
        // Removal is also queued on the CPU executor, so a listener can still receive events until
        // this task has run.
        cpuExecutor {
            WaveContext.impressionNotifier.value.listeners.remove(listener)
        }
    }

    /**
     * Set and persist the auto-reload flag.
     *
     * @param enabled flag for auto-loading the ad object for next view
     */
    @JvmStatic
    fun setAutoReload(enabled: Boolean) {
        // The flag goes both into the in-memory config values and into persisted preferences, so
        // the running session and later starts see the same setting.
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                val sdkConfigStore = WaveContext.sdkConfigStore.value
                // The same key string is used for the in-memory map and the persisted preference;
                // changing one without the other splits the two stores.
                sdkConfigStore.parameterCache.put("io.privonor.wave.AUTO_RELOAD_KEY", enabled)
                sdkConfigStore.sharedPref.putValue(enabled, "io.privonor.wave.AUTO_RELOAD_KEY")
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    val sdkConfigStore = WaveContext.sdkConfigStore.value
                    sdkConfigStore.parameterCache.put("io.privonor.wave.AUTO_RELOAD_KEY", enabled)
                    sdkConfigStore.sharedPref.putValue(enabled, "io.privonor.wave.AUTO_RELOAD_KEY")
                }
            }
        }
    }

    /**
     * Enable or disable COPPA privacy flag
     * @param enabled COPPA privacy flag state
     */
    @JvmStatic
    fun setCOPPA(enabled: Boolean) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                val consentPreferences = WaveContext.consentPreferences.value
                // Persist, update the field and notify only when the value changes. Repeating the
                // current value writes nothing and fires no listener.
                if (consentPreferences.coppa != enabled) {
                    consentPreferences.preferences.putValue(enabled, "io.privonor.wave.COPPA_PREFERENCE")
                    consentPreferences.coppa = enabled
                    // PrivacyPreference takes its flags by position in the order doNotSell, coppa,
                    // hasUserConsent; the three setters each put their new value in its own slot.
                    val privacyPreference = PrivacyPreference(
                        consentPreferences.doNotSell,
                        enabled,
                        consentPreferences.hasUserConsent,
                    )
                    // Listeners are invoked synchronously on the cpuExecutor thread, one after
                    // another, with the snapshot built above.
                    for (onChange in consentPreferences.listeners) {
                        onChange(privacyPreference)
                    }
                }
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    val consentPreferences = WaveContext.consentPreferences.value
                    if (consentPreferences.coppa != enabled) {
                        consentPreferences.preferences.putValue(enabled, "io.privonor.wave.COPPA_PREFERENCE")
                        consentPreferences.coppa = enabled
                        val privacyPreference = PrivacyPreference(
                            consentPreferences.doNotSell,
                            enabled,
                            consentPreferences.hasUserConsent,
                        )
                        for (onChange in consentPreferences.listeners) {
                            onChange(privacyPreference)
                        }
                    }
                }
            }
        }
    }

    /**
     * Enable or disable "Do Not Sell" flag
     * @param enabled DoNotSell privacy flag state
     */
    @JvmStatic
    fun setDoNotSell(enabled: Boolean) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                val consentPreferences = WaveContext.consentPreferences.value
                if (consentPreferences.doNotSell != enabled) {
                    consentPreferences.preferences.putValue(enabled, "io.privonor.wave.DO_NOT_SELL_PREFERENCE")
                    consentPreferences.doNotSell = enabled
                    val privacyPreference = PrivacyPreference(
                        enabled,
                        consentPreferences.coppa,
                        consentPreferences.hasUserConsent,
                    )
                    for (onChange in consentPreferences.listeners) {
                        onChange(privacyPreference)
                    }
                }
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    val consentPreferences = WaveContext.consentPreferences.value
                    if (consentPreferences.doNotSell != enabled) {
                        consentPreferences.preferences.putValue(enabled, "io.privonor.wave.DO_NOT_SELL_PREFERENCE")
                        consentPreferences.doNotSell = enabled
                        val privacyPreference = PrivacyPreference(
                            enabled,
                            consentPreferences.coppa,
                            consentPreferences.hasUserConsent,
                        )
                        for (onChange in consentPreferences.listeners) {
                            onChange(privacyPreference)
                        }
                    }
                }
            }
        }
    }

    /**
     * Set user consent status
     * @param enabled User consent status
     */
    @JvmStatic
    fun setHasUserConsent(enabled: Boolean) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                val consentPreferences = WaveContext.consentPreferences.value
                if (consentPreferences.hasUserConsent != enabled) {
                    consentPreferences.preferences.putValue(enabled, "io.privonor.wave.HAS_USER_CONSENT_PREFERENCE")
                    consentPreferences.hasUserConsent = enabled
                    val privacyPreference = PrivacyPreference(
                        consentPreferences.doNotSell,
                        consentPreferences.coppa,
                        enabled,
                    )
                    for (onChange in consentPreferences.listeners) {
                        onChange(privacyPreference)
                    }
                }
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    val consentPreferences = WaveContext.consentPreferences.value
                    if (consentPreferences.hasUserConsent != enabled) {
                        consentPreferences.preferences.putValue(enabled, "io.privonor.wave.HAS_USER_CONSENT_PREFERENCE")
                        consentPreferences.hasUserConsent = enabled
                        val privacyPreference = PrivacyPreference(
                            consentPreferences.doNotSell,
                            consentPreferences.coppa,
                            enabled,
                        )
                        for (onChange in consentPreferences.listeners) {
                            onChange(privacyPreference)
                        }
                    }
                }
            }
        }
    }

    /**
     * Set initialization listener
     * @param listener Initialization listener
     */
    @JvmStatic
    fun setInitializationListener(listener: PrivonorInitializationListener) {
        // No isInitialized check is made. The listener is queued through runWhenInitialized, which
        // covers calls made both before and after initialization completes.
        cpuExecutor {
            WaveContext.waveLifecycle.value.runWhenInitialized(InitializationCallbackPoster(listener))
        }
    }

    /**
     * Set user acquisition parameters.
     * @param uaParams UA attribution parameters
     */
    @JvmStatic
    fun setUAParameters(uaParams: UserAcquisitionParameters) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                // The parameters are handed to the config store as given; this method applies no
                // validation of its own.
                WaveContext.sdkConfigStore.value.saveUaParameters(uaParams)
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    WaveContext.sdkConfigStore.value.saveUaParameters(uaParams)
                }
            }
        }
    }

    /**
     * Save an external user id.
     * @param userId User id from resources other than Wave
     */
    @JvmStatic
    fun setUserId(userId: String) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                val userPreferences = WaveContext.userPreferences.value
                // An empty id is ignored and any previously saved id stays in place. A
                // whitespace-only id is not empty and is saved.
                if (userId.isNotEmpty()) {
                    userPreferences.preferences.save(userId, "io.privonor.wave.EXTERNAL_USER_ID")
                }
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    val userPreferences = WaveContext.userPreferences.value
                    if (userId.isNotEmpty()) {
                        userPreferences.preferences.save(userId, "io.privonor.wave.EXTERNAL_USER_ID")
                    }
                }
            }
        }
    }

    /**
     * Show banner ad on UI
     * @param placementId Placement ID of the banner ad
     */
    @JvmStatic
    fun showBannerAd(placementId: String) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                WaveContext.bannerAdManager.value.show(placementId)
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    WaveContext.bannerAdManager.value.show(placementId)
                }
            }
        }
    }

    /**
     * Show existing interstitial ad
     *
     * @param activity Foreground activity for showing the interstitial ad
     * @param placementId Placement identifier of the ad
     * @param listener Ad listener for callback triggering
     */
    @JvmStatic
    @JvmOverloads
    fun showInterstitialAd(
        activity: Activity,
        placementId: String,
        listener: PrivonorAdShowListener? = null,
    ) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                // The activity is held by the queued task until it runs on the CPU executor.
                WaveContext.adHandler.value.showAd(activity, placementId, AdType.INTERSTITIAL, listener)
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    WaveContext.adHandler.value.showAd(activity, placementId, AdType.INTERSTITIAL, listener)
                }
            }
        }
    }

    /**
     * Show existing video ad of "rewarded" type
     *
     * @param activity Foreground activity for showing the video ad
     * @param placementId Placement identifier of the video ad
     * @param listener Ad listener for callback triggering
     */
    @JvmStatic
    @JvmOverloads
    fun showRewardedAd(
        activity: Activity,
        placementId: String,
        listener: PrivonorRewardedAdShowListener? = null,
    ) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                // The rewarded listener is passed through the same showAd path as interstitials,
                // distinguished only by AdType.VIDEO_REWARDED.
                WaveContext.adHandler.value.showAd(activity, placementId, AdType.VIDEO_REWARDED, listener)
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    WaveContext.adHandler.value.showAd(activity, placementId, AdType.VIDEO_REWARDED, listener)
                }
            }
        }
    }

    /**
     * Start banner auto refresh
     * @param placementId Placement identifier of the banner ad
     */
    @JvmStatic
    fun startBannerAutoRefresh(placementId: String) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                WaveContext.bannerAdManager.value.startAutoRefresh(placementId)
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    WaveContext.bannerAdManager.value.startAutoRefresh(placementId)
                }
            }
        }
    }

    /**
     * Stop banner auto refresh
     * @param placementId Placement identifier of the banner ad
     */
    @JvmStatic
    fun stopBannerAutoRefresh(placementId: String) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                // Stopping only records the placement id in the manager's stopped set. No manager
                // method is called, unlike startAutoRefresh.
                WaveContext.bannerAdManager.value.stoppedAutoRefreshPlacements.add(placementId)
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    WaveContext.bannerAdManager.value.stoppedAutoRefreshPlacements.add(placementId)
                }
            }
        }
    }

    /**
     * Update ad mediation as wrapper.
     * @param wrapper Wrapper name
     * @param wrapperVersion Wrapper version
     */
    @JvmStatic
    fun updateWrapper(wrapper: String, wrapperVersion: String) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                // Name and version are stored together as one pair.
                WaveContext.wrapperInfoStore.value.wrapper = wrapper to wrapperVersion
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    WaveContext.wrapperInfoStore.value.wrapper = wrapper to wrapperVersion
                }
            }
        }
    }

    fun setUserProfile(profile: PrivonorUserProfile?) {
        if (WaveContext.isInitialized()) {
            cpuExecutor {
                SetUserProfileAction(WaveContext, profile).invoke()
            }
        } else {
            Logger2.warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            cpuExecutor {
                WaveContext.waveLifecycle.value.runWhenInitialized {
                    SetUserProfileAction(WaveContext, profile).invoke()
                }
            }
        }
    }

    // Reports a blank placement id and passes the error to the listener
    internal fun validatePlacement(context: WaveContext, placementId: String, listener: PrivonorAdListener?): Boolean {
        // isNotBlank rejects both "" and whitespace-only ids such as "  ".
        val isValid = placementId.isNotBlank()
        if (!isValid) {
            val error = WaveException("Placement Id is missing")
            // The null third argument is passed as is. The listener is notified only after the
            // error has been reported.
            context.errorReporter.value.report("MISSING_PLACEMENT_ID", error)
            listener?.onError(error)
        }
        return isValid
    }
}
