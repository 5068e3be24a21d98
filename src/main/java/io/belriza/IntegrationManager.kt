package io.belriza

import android.content.Context

/**
 * Reaches partner SDKs by reflection, so none of them is a dependency. A partner that isn't in
 * the app is reported as not available through the logger.
 */
class IntegrationManager internal constructor(private val logger: Logger) {

    /**
     * Gives AppLovin the user id, through AppLovinSdk.getInstance(context).setUserIdentifier(id).
     */
    fun integrateWithAppLovinMax(context: Context, userId: String?): Boolean {
        val sdkClass = find("AppLovin MAX", APPLOVIN_SDK) ?: return false
        val sdk = sdkClass.getMethod("getInstance", Context::class.java).invoke(null, context)
        sdkClass.getMethod("setUserIdentifier", String::class.java).invoke(sdk, userId)
        return true
    }

    /**
     * Gives IronSource the user id, through IronSource.setUserId(id).
     */
    fun integrateWithIronSource(userId: String?): Boolean {
        val ironSource = find("IronSource", IRONSOURCE) ?: return false
        ironSource.getMethod("setUserId", String::class.java).invoke(null, userId)
        return true
    }

    /**
     * Checks that a partner is in the app; there is nothing to hand it beyond that.
     */
    fun integrate(partner: String, className: String): Boolean = find(partner, className) != null

    private fun find(partner: String, className: String): Class<*>? {
        return try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            logger.info("$partner not available")
            null
        }
    }

    companion object {
        const val APPLOVIN_SDK = "com.applovin.sdk.AppLovinSdk"
        const val IRONSOURCE = "com.ironsource.mediationsdk.IronSource"
        const val UNITY_ADS = "com.unity3d.ads.UnityAds"
        const val CHARTBOOST = "com.chartboost.sdk.Chartboost"
        const val ADCOLONY = "com.adcolony.sdk.AdColony"
        const val FIREBASE_ANALYTICS = "com.google.firebase.analytics.FirebaseAnalytics"
        const val BILLING_CLIENT = "com.android.billingclient.api.BillingClient"
    }
}
