/*
 * Immutable record of one ad impression handed to SDK users. currency, type and bidderName are
 * derived from constructor values, while equality, hashing and toString use only the five
 * constructor properties.
 */
package io.privonor.programmatic.sdk

data class PrivonorAdImpression internal constructor(
    val userId: String,
    val placementId: String,
    val adUnit: String,
    val adNetwork: String,
    val revenue: Double?,
) {
    /**
     * When revenue is present the currency is "USD". For example, revenue 0.42 gives "USD", while
     * a null revenue leaves currency null.
     */
    val currency: String? = if (revenue != null) "USD" else null
    val appId: String = ""
    val type: String = adUnit
    val bidderName: String = adNetwork

    override fun hashCode(): Int {
        // Combines the constructor properties with the usual multiplier of 31. A null revenue
        // contributes 0, which keeps the hash consistent with equals.
        var result = userId.hashCode()
        result = 31 * result + placementId.hashCode()
        result = 31 * result + adUnit.hashCode()
        result = 31 * result + adNetwork.hashCode()
        result = 31 * result + (revenue?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivonorAdImpression) return false

        if (userId != other.userId) return false
        if (placementId != other.placementId) return false
        if (adUnit != other.adUnit) return false
        if (adNetwork != other.adNetwork) return false
        // Compared as objects so that equals() semantics apply instead of IEEE 754
        if (revenue as Any? != other.revenue as Any?) return false

        return true
    }

    override fun toString(): String {
        return "PrivonorAdImpression(userId=$userId, placementId=$placementId, adUnit=$adUnit, adNetwork=$adNetwork, revenue=$revenue)"
    }
}
