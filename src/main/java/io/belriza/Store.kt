/*
 * Keeps attribution results, ids, test group, SDK config and app version history in one
 * SharedPreferences file. setAttributionFinished rewrites the whole file but carries over the
 * version keys and first attribution time. getAppVersionUpdateInfo records the current app version
 * and reports whether the app was installed, updated or unchanged. Legacy version values stored as
 * longs are changed to strings when they are read.
 */
package io.belriza

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONException
import org.json.JSONObject

/**
 * Every accessor works on one private preferences file, "belriza-attribution".
 */
internal object Store {
    /**
     * Filled on the first getSharedPreferences call and reused afterwards, so every accessor gets
     * the same handle.
     */
    private var sharePref: SharedPreferences? = null

    @JvmStatic
    fun setAttributionFinished(
        context: Context,
        response: AttributionResponse,
        testGroup: Int?,
        sdkConfig: DTOAttributionOutputSdkConfig?
    ) {
        // The version keys and first_attribution_at are read before the clear below, because
        // clear() would erase them; they are written back afterwards.
        context.getSharedPreferences().withIO {
            val installAppVersion = getVersionAndMigrate(this, "install_app_version", null)
            val installAppVersionCode = getString("install_app_version_code", null)
            val lastAppVersion = getVersionAndMigrate(this, "last_app_version", null)
            val lastAppVersionCode = getString("last_app_version_code", null)

            val storedTimestamp = System.currentTimeMillis()
            // On the first attribution the default is the current time, so first_attribution_at
            // and last_attribution_at get the same value. Later calls keep the original first
            // time.
            val firstAttributionAt = getLong("first_attribution_at", storedTimestamp)

            // A null config or one that fails to serialize is stored as an empty string, which
            // getStoredSdkConfig reads back as no config.
            val sdkConfigJsonStr = try {
                sdkConfig?.toJSON(Formatter())?.toString() ?: ""
            } catch (e: JSONException) {
                ""
            }

            // Android applies an editor's clear() before its puts, no matter where it appears in
            // the chain, so the values below survive it. A null testGroup is stored as -1.
            val editor = edit()
                .clear()
                .putInt("version", 7)
                .putBoolean("is_create_finished", true)
                .putString("user_id", response.userId.toString())
                .putString("install_id", response.installId.toString())
                .putString("user_type", response.userType)
                .putInt("campaign_id", response.campaign.id)
                .putString("campaign_name", response.campaign.name)
                .putString("campaign_type", response.campaign.type)
                .putBoolean("campaign_organic", response.campaign.isOrganic)
                .putString("type", response.type)
                .putInt("channel_id", response.channel.id)
                .putString("channel_name", response.channel.name)
                .putBoolean("channel_incent", response.channel.isIncent)
                .putInt("network_id", response.network.id)
                .putString("network_name", response.network.name)
                .putLong("created_at", response.createdAt.time)
                .putLong("first_attribution_at", firstAttributionAt)
                .putLong("last_attribution_at", storedTimestamp)
                .putLong("last_open_at", storedTimestamp)
                .putInt("test_group", testGroup ?: -1)
                .putString("sdk_config", sdkConfigJsonStr)
                .putBoolean("redownload", response.redownload)

            // Optional fields are written only when present, so after the clear a missing value
            // stays absent instead of keeping an old one.
            response.sourceId?.let { editor.putString("source_id", it) }
            response.sourceBundleId?.let { editor.putString("source_bundle_id", it) }
            response.sourcePlacement?.let { editor.putString("source_placement", it) }
            response.adsetId?.let { editor.putString("adset_id", it) }
            response.recruiter?.let { recruiter ->
                editor.putString("recruiter_advertiser_id", recruiter.advertiserId)
                editor.putString("recruiter_user_id", recruiter.userId)
                editor.putString("recruiter_package_id", recruiter.packageId)
                editor.putString("recruiter_platform", recruiter.platform)
            }

            // Restores the version history read before clear; keys that did not exist stay absent.
            installAppVersion?.let { editor.putString("install_app_version", it) }
            installAppVersionCode?.let { editor.putString("install_app_version_code", it) }
            lastAppVersion?.let { editor.putString("last_app_version", it) }
            lastAppVersionCode?.let { editor.putString("last_app_version_code", it) }

            editor.apply()
        }
    }

    @JvmStatic
    fun getAttributionTimestamps(context: Context): AttributionTimestamps {
        return context.getSharedPreferences().withIO {
            // -1 marks a missing timestamp and becomes null, so AttributionTimestamps gets null
            // for an attribution that never happened.
            val firstAttributionAt = getLong("first_attribution_at", -1L).let { if (it != -1L) it else null }
            val lastAttributionAt = getLong("last_attribution_at", -1L).let { if (it != -1L) it else null }

            AttributionTimestamps(firstAttributionAt?.asTimestampUtc(), lastAttributionAt?.asTimestampUtc())
        }
    }

    @JvmStatic
    fun setLastOpen(context: Context) {
        context.getSharedPreferences().putLongIO("last_open_at", System.currentTimeMillis())
    }

    @JvmStatic
    fun getUserId(context: Context): String? {
        return context.getSharedPreferences().getStringIO("user_id", null)
    }

    @JvmStatic
    fun setUserId(context: Context, userId: String?) {
        context.getSharedPreferences().putStringIO("user_id", userId)
    }

    @JvmStatic
    fun setInstallId(context: Context, installId: String?) {
        context.getSharedPreferences().putStringIO("install_id", installId)
    }

    @JvmStatic
    fun getInstallId(context: Context): String? {
        return context.getSharedPreferences().getStringIO("install_id", null)
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun setTestGroupId(context: Context, groupId: Int?) {
        // Null is stored as -1, the same sentinel that setAttributionFinished writes.
        context.getSharedPreferences().putIntIO("test_group", groupId ?: -1)
    }

    @JvmStatic
    fun getTestGroupId(context: Context): TestGroupIdReaderTask.TestGroupId {
        return context.getSharedPreferences().withIO(TestGroupIdReader)
    }

    @JvmStatic
    fun getStoredOutput(context: Context): AttributionOutput {
        return context.getSharedPreferences().withIO(StoredOutputReader)
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun getStoredSdkConfig(context: Context): DTOAttributionOutputSdkConfig? {
        // A missing or empty value gives null; a non-empty value that is not valid JSON throws
        // JSONException to the caller.
        return context.getSharedPreferences()
            .getStringIO("sdk_config", "")
            .takeIf { !it.isNullOrEmpty() }
            ?.let { JSONObject(it) }
            ?.let { DTOAttributionOutputSdkConfig(it) }
    }

    @JvmStatic
    fun getAppVersionUpdateInfo(context: Context, currentVersion: ApplicationVersion): AppVersionUpdateInfo {
        // Each call overwrites last_app_version with the current version, so the next call
        // compares against this run's version.
        return context.getSharedPreferences().withIO {
            val installAppVersion = getVersionAndMigrate(this, "install_app_version", null)
            val installAppVersionCode = getString("install_app_version_code", null)

            // When neither install key exists, the current version is recorded as both install and
            // last version, and the result is INSTALLED_APP.
            if (installAppVersion == null && installAppVersionCode == null) {
                edit()
                    .putString("install_app_version", currentVersion.versionName)
                    .putString("install_app_version_code", currentVersion.versionCode)
                    .putString("last_app_version", currentVersion.versionName)
                    .putString("last_app_version_code", currentVersion.versionCode)
                    .apply()

                AppVersionUpdateInfo(currentVersion, currentVersion, AppVersionUpdateKind.INSTALLED_APP)
            } else {
                // The last version name falls back to the install version name when no last name
                // is stored.
                val lastAppVersion = getVersionAndMigrate(this, "last_app_version", installAppVersion)
                val lastAppVersionCode = getString("last_app_version_code", null)

                edit()
                    .putString("last_app_version", currentVersion.versionName)
                    .putString("last_app_version_code", currentVersion.versionCode)
                    .apply()

                // Install values are used only when both last values are missing, which with the
                // fallback above means the install name is null too. Example: install 1.0/10, last
                // 1.1/11, current 1.2/12 gives lastVersion 1.1/11, and the kind depends on that
                // comparing unequal to current.
                val lastVersion =
                    if (lastAppVersionCode == null && lastAppVersion == null) ApplicationVersionImpl(installAppVersion, installAppVersionCode)
                    else ApplicationVersionImpl(lastAppVersion, lastAppVersionCode)

                AppVersionUpdateInfo(
                    ApplicationVersionImpl(installAppVersion, installAppVersionCode),
                    lastVersion,
                    if (lastVersion == currentVersion) AppVersionUpdateKind.NO_CHANGE
                    else AppVersionUpdateKind.UPDATED_APP
                )
            }
        }
    }

    /**
     * Returns defaultValue when the key is missing and returns the string when one is stored. Any
     * other stored type is read as a long and rewritten in place as its string form, so a stored
     * 42L becomes "42" and later reads take the string path.
     */
    private fun getVersionAndMigrate(ctx: SharedPreferences, field: String, defaultValue: String?): String? {
        val isStringValue = if (ctx.all.containsKey(field)) ctx.all[field] is String else null

        return if (isStringValue != null) {
            if (isStringValue) ctx.getStringIO(field, null) ?: defaultValue
            else {
                 val oldLong = ctx.getLongIO(field, -1L)
                 val newString = oldLong.toString()
                 ctx.edit().remove(field).putString(field, newString).apply()
                 newString
            }
        } else defaultValue
    }

    private fun Context.getSharedPreferences(): SharedPreferences {
        // The name and mode passed here are used only on the first lookup; after that the cached
        // handle is returned.
        return sharePref ?: getSharePrefIO("belriza-attribution", Context.MODE_PRIVATE)
            .also { sharePref = it }
    }

    enum class AppVersionUpdateKind {
        INSTALLED_APP,
        UPDATED_APP,
        NO_CHANGE,
    }

    /**
     * Install version, previous version and kind, as produced by getAppVersionUpdateInfo; on first
     * install both versions are the current one.
     */
    class AppVersionUpdateInfo(val appInstallVersion: ApplicationVersion, val appLastVersion: ApplicationVersion, val kind: AppVersionUpdateKind)
}
