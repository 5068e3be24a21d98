/*
 * Builds an AttributionOutput from the SDK's preferences. lastOpenAt is read in both cases, but
 * the response, test group and sdk config are read only once is_create_finished is true.
 */
package io.belriza

import android.content.SharedPreferences
import java.util.Date
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads back the keys Store.setAttributionFinished writes. Before the first attribution the
 * response is null.
 */
internal object StoredOutputReader : PreferencesReader<AttributionOutput> {
    override fun read(prefs: SharedPreferences): AttributionOutput {
        // -1 marks a missing value, so it becomes null.
        val lastOpenAt = prefs.getLong("last_open_at", -1L).takeIf { it != -1L }
        // Before attribution has finished, only lastOpenAt is filled in.
        if (!prefs.getBoolean("is_create_finished", false)) {
            return AttributionOutput(null, null, null, null, lastOpenAt)
        }
        // Missing strings become empty, numbers 0 and booleans false, except for user_id and
        // install_id: UUID.fromString throws on null, so both must be stored whenever
        // is_create_finished is true.
        val response = with(prefs) {
            AttributionResponse(
                userId = UUID.fromString(getString("user_id", null)),
                installId = UUID.fromString(getString("install_id", null)),
                userType = getString("user_type", null).orEmpty(),
                campaign = AttributionResponse.Campaign(
                    getInt("campaign_id", 0), getString("campaign_name", null).orEmpty(),
                    getString("campaign_type", null).orEmpty(), getBoolean("campaign_organic", false)
                ),
                type = getString("type", null).orEmpty(),
                channel = AttributionResponse.Channel(
                    getInt("channel_id", 0), getString("channel_name", null).orEmpty(),
                    getBoolean("channel_incent", false)
                ),
                network = AttributionResponse.Network(getInt("network_id", 0), getString("network_name", null).orEmpty()),
                createdAt = Date(getLong("created_at", 0L)),
                redownload = getBoolean("redownload", false),
                sourceId = getString("source_id", null),
                sourceBundleId = getString("source_bundle_id", null),
                sourcePlacement = getString("source_placement", null),
                adsetId = getString("adset_id", null),
                recruiter = getString("recruiter_advertiser_id", null)?.let {
                    // A Recruiter exists only when recruiter_advertiser_id is stored; its other
                    // fields default to empty.
                    AttributionResponse.Recruiter(
                        it, getString("recruiter_user_id", null).orEmpty(),
                        getString("recruiter_package_id", null).orEmpty(), getString("recruiter_platform", null).orEmpty()
                    )
                }
            )
        }
        // A stored config that is no longer valid JSON is treated as no config.
        val sdkConfig = try {
            // An empty stored string counts as missing and gives no config.
            prefs.getString("sdk_config", null)?.takeIf { it.isNotEmpty() }?.let { DTOAttributionOutputSdkConfig(JSONObject(it)) }
        } catch (e: JSONException) {
            null
        }
        // The test group comes from the same preferences through TestGroupIdReader; the fourth
        // field is always null here.
        return AttributionOutput(response, TestGroupIdReader.read(prefs).id, sdkConfig, null, lastOpenAt)
    }
}
