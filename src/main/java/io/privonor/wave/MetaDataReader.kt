/*
 * Reads the host application's manifest meta-data bundle and answers lookups from it. The bundle
 * is loaded lazily through the package manager on first use and then kept for the reader's
 * lifetime. Boolean flags accept text, integer or boolean values, and string lookups go through
 * the companion.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

class MetaDataReader(context: Application) {
    private val context: Context = context

    /**
     * Kotlin lazy caches whatever loadMetaData returns, so a failed read stays null and is not
     * retried.
     */
    private val metaData = lazy { loadMetaData(this) }

    /**
     * Tries three readings in turn. A string such as "Yes" lowercases to "yes" and gives true.
     * Otherwise an Int of 1 or 0 gives true or false. Failing both, the stored boolean is used,
     * defaulting to false. A missing bundle or key ends as false.
     */
    fun getBooleanFlag(key: String): Boolean {
        return (metaData.value?.getString(key)?.lowercase())?.let {
            when {
                arrayOf("1", "yes", "true").contains(it) -> true
                arrayOf("0", "no", "false").contains(it) -> false
                else -> null
            }
        } ?: (
            metaData.value?.getInt(key, -1)?.let {
                when (it) {
                    1 -> true
                    0 -> false
                    else -> null
                }
            } ?: return metaData.value?.getBoolean(key, false) ?: false
            )
    }

    internal companion object {
        /**
         * Reads the meta-data bundle of the application of [metadataReader], or null if it cannot be read.
         */
        fun loadMetaData(metadataReader: MetaDataReader): Bundle? {
            return try {
                val packageManager = metadataReader.context.packageManager
                // API 33 and later need the ApplicationInfoFlags overload; older versions take the
                // int-flag overload.
                val applicationInfo: ApplicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getApplicationInfo(
                        metadataReader.context.packageName,
                        PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                    )
                } else {
                    packageManager.getApplicationInfo(
                        metadataReader.context.packageName,
                        PackageManager.GET_META_DATA
                    )
                }
                applicationInfo.metaData
            } catch (e: Exception) {
                WaveLogger.warn("tryOptional WARNING")
                if (SdkComponents.isInitialized()) {
                    SdkComponents.errorReporter.report("TRY_OPTIONAL", e, LogLevel.WARNING, emptyMap())
                } else {
                    WaveLogger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
                }
                null
            }
        }

        fun getMetaDataString(metadataReader: MetaDataReader, key: String): String? =
            metadataReader.metaData.value?.getString(key, null)
    }

}
