/*
 * Parses the attribution server's JSON answer into an AttributionResponse, along with the optional
 * test group, SDK config and retargeting parts.
 */
package io.belriza

import java.util.UUID
import org.json.JSONObject

/**
 * The attribution server's answer, or what Store kept of an earlier one (no retargeting there;
 * lastOpenAt only there).
 */
internal class AttributionOutput(
    val response: AttributionResponse?,
    val testGroup: Int?,
    val sdkConfig: DTOAttributionOutputSdkConfig?,
    val retargeting: DTOAttributionOutputRetargeting?,
    val lastOpenAt: Long? = null
) {
    companion object {
        /**
         * A field read with a get method must be present and of the right type, or a JSONException
         * is thrown. A field read through an opt method or optStringOrNull becomes null or false
         * when it is missing.
         */
        fun fromJSON(json: JSONObject, formatter: Formatter): AttributionOutput {
            // Campaign, channel and network must be present, or getJSONObject throws. A missing
            // recruiter only makes the recruiter field null.
            val campaign = json.getJSONObject("campaign")
            val channel = json.getJSONObject("channel")
            val network = json.getJSONObject("network")
            val recruiter = json.optJSONObject("recruiter")
            val response = AttributionResponse(
                userId = UUID.fromString(json.getString("userId")),
                installId = UUID.fromString(json.getString("installId")),
                userType = json.getString("userType"),
                campaign = AttributionResponse.Campaign(
                    campaign.getInt("id"), campaign.getString("name"), campaign.getString("type"),
                    campaign.getBoolean("isOrganic")
                ),
                type = json.getString("type"),
                channel = AttributionResponse.Channel(
                    channel.getInt("id"), channel.getString("name"), channel.getBoolean("isIncent")
                ),
                network = AttributionResponse.Network(network.getInt("id"), network.getString("name")),
                createdAt = formatter.parseDateMilliseconds(json.getString("createdAt")),
                redownload = json.optBoolean("redownload"),
                sourceId = json.optStringOrNull("sourceId"),
                sourceBundleId = json.optStringOrNull("sourceBundleId"),
                sourcePlacement = json.optStringOrNull("sourcePlacement"),
                adsetId = json.optStringOrNull("adsetId"),
                recruiter = recruiter?.let {
                    AttributionResponse.Recruiter(
                        it.getString("advertiserId"), it.getString("userId"), it.getString("packageId"),
                        it.getString("platform")
                    )
                }
            )
            // testGroup is null when the key is missing or holds JSON null, and any other value
            // must be an int. fromJSON never sets lastOpenAt, so the result keeps its default of
            // null.
            return AttributionOutput(
                response,
                if (json.isNull("testGroup")) null else json.getInt("testGroup"),
                json.optJSONObject("sdkConfig")?.let { DTOAttributionOutputSdkConfig(it) },
                json.optJSONObject("retargeting")?.let { DTOAttributionOutputRetargeting(it) }
            )
        }

        /**
         * isNull is true both for a missing key and for JSON null, and either case gives null. Any
         * other value is read with getString.
         */
        private fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else getString(key)
    }
}
