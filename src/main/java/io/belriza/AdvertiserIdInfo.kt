/*
 * Holds the advertising id, which may be null, and the limit-ad-tracking flag.
 */
package io.belriza

class AdvertiserIdInfo(val advertiserId: String?, val isLimitAdTrackingEnabled: Boolean)
