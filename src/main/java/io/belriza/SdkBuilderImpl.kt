/*
 * Holds the settings as mutable fields with defaults. Each setter stores its argument and returns
 * the builder for chaining. build() checks the tracking credentials, then hands this builder to
 * BelriZaSdkImpl through BelriZa.start.
 */
package io.belriza

import android.content.Context

/**
 * Collects the host's settings; build() starts the SDK with them. Reached through
 * BelriZa.builder().
 */
internal class SdkBuilderImpl(private val context: Context, logger: Logger) : SdkBuilder {
    var trackingId: String? = null
    var trackingToken: String? = null
    var urlShortener: UrlShortener = DefaultUrlShortener()
    var automaticInAppPurchaseTracking = false
    var customUserId: String? = null
    var firebaseIntegration = false
    var firebaseAppInstanceId: String? = null
    var ironSourceIntegration = false
    var ironSourceUserIdSource: UserIdSource? = null
    var ironSourceCustomUserId: String? = null
    var broadcastReceiver = false
    var installUncaughtExceptionHandler = false
    /**
     * Starts as the constructor's logger until setLogger replaces it.
     */
    var logger: Logger = logger
    /**
     * In seconds.
     */
    var reFetchReAttributionDelaySeconds = 5L
    /**
     * 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000.
     */
    var reAttributionTimeFrame = 30L * 24 * 60 * 60 * 1000
    /**
     * 7 days in milliseconds: 604,800,000.
     */
    var inactivityTimeFrame = 7L * 24 * 60 * 60 * 1000
    /**
     * In seconds.
     */
    var attributionRetryDelaySeconds = 10L
    var platformType = PlatformType.ANDROID

    /**
     * Refuses a missing or empty tracking id or token with IllegalArgumentException.
     */
    override fun build(): BelriZaSdk {
        require(!TextUtils.isNullOrEmpty(trackingId)) { "Tracking id is required: call setTrackingId" }
        // Both values come from the one setTrackingId call, so this message names it too.
        require(!TextUtils.isNullOrEmpty(trackingToken)) { "Tracking token is required: call setTrackingId" }
        // This builder itself goes to BelriZaSdkImpl, together with BelriZa.environment.
        return BelriZa.start { BelriZaSdkImpl(context, this, BelriZa.environment) }
    }

    /**
     * Null or empty values are accepted here and refused only in build().
     */
    override fun setTrackingId(trackingId: String?, trackingToken: String?) = apply {
        this.trackingId = trackingId
        this.trackingToken = trackingToken
    }

    override fun setUrlShortener(shortener: UrlShortener) = apply { urlShortener = shortener }

    override fun setAutomaticInAppPurchaseTracking(enable: Boolean) = apply { automaticInAppPurchaseTracking = enable }

    override fun setCustomUserId(userId: String?) = apply { customUserId = userId }

    override fun setEnableFirebaseIntegration(enable: Boolean) = apply { firebaseIntegration = enable }

    override fun setFirebaseAppInstanceId(instanceId: String?) = apply { firebaseAppInstanceId = instanceId }

    /**
     * The two overloads exclude each other. Setting a UserIdSource clears a custom id set earlier,
     * and the String overload clears the source, so the last call wins.
     */
    override fun setEnableIronSourceIntegration(enable: Boolean, source: UserIdSource?) = apply {
        ironSourceIntegration = enable
        ironSourceUserIdSource = source
        ironSourceCustomUserId = null
    }

    override fun setEnableIronSourceIntegration(enable: Boolean, customUserId: String?) = apply {
        ironSourceIntegration = enable
        ironSourceUserIdSource = null
        ironSourceCustomUserId = customUserId
    }

    override fun setEnableBroadcastReceiver(enable: Boolean) = apply { broadcastReceiver = enable }

    override fun setInstallUncaughtExceptionHandler(install: Boolean) = apply { installUncaughtExceptionHandler = install }

    override fun setLogger(l: Logger) = apply { logger = l }

    /**
     * In seconds.
     */
    override fun setReFetchReAttributionDelaySeconds(seconds: Long) = apply { reFetchReAttributionDelaySeconds = seconds }

    /**
     * In milliseconds.
     */
    override fun setReAttributionTimeFrame(milliseconds: Long) = apply { reAttributionTimeFrame = milliseconds }

    /**
     * In milliseconds.
     */
    override fun setInactivityTimeFrame(milliseconds: Long) = apply { inactivityTimeFrame = milliseconds }

    /**
     * In seconds.
     */
    override fun setAttributionRetryDelaySeconds(seconds: Long) = apply { attributionRetryDelaySeconds = seconds }

    override fun setPlatformType(type: PlatformType) = apply { platformType = type }
}
