/*
 * Holds one ad impression's IDs, unit, network and optional revenue, and exports them as a
 * JSONObject. appId is always empty, and currency is "USD" only when revenue is set.
 */
package io.privonor.wave.sdk

import org.json.JSONObject

/**
 * Represents detailed information of an ad impression.
 * Provides an ad impression details.
 */
data class PrivonorAdImpression(
    val userId: String,
    val placementId: String,
    val adUnit: String,
    val adNetwork: String,
    val revenue: Double?
) {
    val appId: String = ""
    val currency: String? = if (revenue != null) "USD" else null

    @Deprecated("Use the new adUnit field", replaceWith = ReplaceWith("adUnit"))
    val type: String = adUnit

    @Deprecated("Use the new adNetwork field", replaceWith = ReplaceWith("adNetwork"))
    val bidderName: String = adNetwork

    fun getAllData(): JSONObject =
        JSONObject().apply {
            put("appId", appId)
            put("userId", userId)
            put("placementId", placementId)
            put("adUnit", adUnit)
            put("adNetwork", adNetwork)
            // org.json's put with a null value removes the key, so "revenue" and "currency" are
            // omitted when revenue is null.
            put("revenue", revenue)
            put("currency", currency)
        }
}
