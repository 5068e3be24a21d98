package io.privonor.wave.debug

import android.app.Activity
import android.content.Context

import androidx.annotation.RawRes

import io.privonor.wave.sdk.PrivonorAdListener
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener

import kotlin.Pair
import kotlin.jvm.JvmStatic

object PrivonorWaveDebug {

    /**
     * Loads a sample interstitial VAST ad and notifies the provided [listener] about the ad's loading status.
     *
     * @param placementId The identifier of the placement for the ad.
     * @param rawId The raw resource ID representing the VAST file for the interstitial ad.
     * @param listener The [PrivonorAdListener] to receive callbacks for the ad's loading and playback events.
     */
    fun loadMockedInterstitialVast(
        placementId: String,
        @RawRes rawId: Int,
        listener: PrivonorAdListener?
    ) {
    }

    /**
     * Loads a sample rewarded VAST ad and notifies the provided [listener] about the ad's loading status.
     *
     * @param placementId The identifier of the placement for the ad.
     * @param rawId The raw resource ID representing the VAST file for the rewarded ad.
     * @param listener The [PrivonorAdListener] to receive callbacks for the ad's loading and playback events.
     */
    fun loadMockedRewardedVast(
        placementId: String,
        @RawRes rawId: Int,
        listener: PrivonorAdListener?
    ) {
    }

    /**
     * Loads a mocked banner ad based on an MRAID creative and notifies the provided [listener] about the ad status.
     *
     * @param activity The context for accessing resources or launching UI elements like ads.
     * @param placementId The identifier of the placement where the banner will appear.
     * @param bannerConfig The configuration for the banner ad.
     * @param rawId The raw resource ID representing the MRAID creative.
     * @param listener An optional callback for listening to ad lifecycle events such as loading, impression, or errors.
     */
    fun loadMockedBanner(
        activity: Activity,
        placementId: String,
        bannerConfig: PrivonorBannerConfig,
        @RawRes rawId: Int,
        listener: PrivonorBannerAdListener?
    ) {
    }

    /**
     * Loads a mocked MRAID ad and notifies the provided [listener] about the ad status.
     *
     * @param placementId The identifier of the placement for the ad.
     * @param rawId The raw resource ID representing the MRAID creative.
     * @param listener An optional callback for listening to ad lifecycle events such as loading, impression, or errors.
     */
    fun loadMockedMraid(
        placementId: String,
        @RawRes rawId: Int,
        listener: PrivonorAdListener?
    ) {
    }

    /**
     * Get the current version name of the privonor sdk
     */
    val versionName: String
        get() = "1.3.2"

    /**
     * Sets the usage of tablet devices for WAVE SDK.
     *
     * @param isTablet Set true if simulating a tablet device
     */
    @JvmStatic
    fun setTabletDeviceType(isTablet: Boolean?) {

    }

    /**
     * Sets the language for the mraid creative JS file.
     *
     * @param language The string that will be used as the language for the MRAID creative.
     */
    @JvmStatic
    fun setCustomLanguage(language: String?) {

    }

    /**
     * Sets the custom carrier name for the wave ad debugging.
     *
     * @param carrier The string representing the custom carrier, such as "T-Mobile", "Verizon", etc.
     */
    @JvmStatic
    fun setCustomCarrier(carrier: String?) {

    }

    /**
     * Sets the Custom PPI of the device.
     *
     * @param ppi The integer representing the device PPI.
     */
    @JvmStatic
    fun setCustomScreenPPI(ppi: Int?) {

    }

    /**
     * Sets the custom IP for the wave ad debugging.
     *
     * @param ip The string representing the custom IP.
     */
    @JvmStatic
    fun setCustomIP(ip: String?) {

    }

    /**
     * Sets the custom OS version for the device.
     *
     * @param version The string representing the OS version, e.g., "12.0", "11.0", etc.
     */
    @JvmStatic
    fun setCustomOSVersion(version: String?) {

    }

    /**
     * Sets the custom device model for the device.
     *
     * @param model The string representing the device model, e.g., "Samsung Galaxy S21", "iPhone 13", etc.
     */
    @JvmStatic
    fun setCustomDeviceModel(model: String?) {

    }

    /**
     * Sets the custom device screen size for the device.
     *
     * @param size The resolution as width and height, e.g., 1080 to 2400
     */
    @JvmStatic
    fun setCustomDeviceSize(size: Pair<Int, Int>?) {

    }

    /**
     * Triggers the file logger to collect the recent logs.
     *
     * @param context The context used to write and access the log file.
     */
    fun triggerFileLogger(context: Context) {

    }
}
