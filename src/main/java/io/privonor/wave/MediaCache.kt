/*
 * Keeps downloaded media URLs in a persistent store, together with a per-URL timestamp saved under
 * the URL itself as the key. markDownloaded records or refreshes these entries. removeExpiredFiles
 * runs at most once per calendar day. It drops every URL whose timestamp is more than a week old,
 * deleting its file and its timestamp key, and then rewrites the stored URL set.
 */
package io.privonor.wave

import android.text.format.DateUtils
import java.util.concurrent.ConcurrentSkipListSet

class MediaCache(
    val httpCall: NetworkRequester,
    val fileUtils: MediaFileWriter,
    private val sharedPref: PersistentStore,
) {

    fun removeExpiredFiles() {
        // When no check time is stored, readValue returns -1L, which is not today, so the scan
        // runs.
        if (DateUtils.isToday(sharedPref.readValue<Long>(LAST_CHECK_TIME_PREF_KEY) ?: -1L)) return

        // The check time is saved before the scan, so a scan that stops or throws part way is
        // still not repeated the same day.
        sharedPref.putValue(TimeUtils.currentTimeMillis(), LAST_CHECK_TIME_PREF_KEY)

        val cachedUrls = sharedPref.readValue<Set<String>>(DOWNLOADED_FILES_PREF_KEY) ?: emptySet()
        if (cachedUrls.isEmpty()) return

        val liveFileUrls = cachedUrls.toMutableSet().apply {
            // removeAll reports whether anything was removed. When nothing has expired, the return
            // leaves removeExpiredFiles altogether, because apply is inline, and the unchanged set
            // is not written back.
            if (!removeAll(StaleFilePredicate(this@MediaCache))) {
                return
            }
        }

        sharedPref.putValue(liveFileUrls, DOWNLOADED_FILES_PREF_KEY)
    }

    /**
     * Acts as the removal test for removeAll and also cleans up each expired entry as a side
     * effect.
     */
    private class StaleFilePredicate(private val instance: MediaCache) : (String) -> Boolean {

        override fun invoke(mediaUrl: String): Boolean {
            if (!instance.isEntryExpired(mediaUrl)) return false

            instance.sharedPref.removeKey(mediaUrl)
            instance.fileUtils.delete(mediaUrl)
            return true
        }
    }

    /**
     * A URL with no stored timestamp reads as -1L, so the difference exceeds a week and the URL
     * counts as expired. For example, a timestamp saved eight days ago gives a difference of about
     * 691,200,000 ms, which is over ONE_WEEK.
     */
    private fun isEntryExpired(mediaUrl: String) = System
        .currentTimeMillis()
        .minus(sharedPref.readValue<Long>(mediaUrl) ?: System.currentTimeMillis())
        .let { lastCheckedDiff -> lastCheckedDiff > ONE_WEEK }

    fun markDownloaded(mediaUrl: String) {
        (sharedPref.readValue<Set<String>>(DOWNLOADED_FILES_PREF_KEY) ?: emptySet()).toMutableSet().apply {
            // The timestamp is refreshed on every call, even for a URL already in the set. This
            // restarts its one-week lifetime.
            sharedPref.apply { putValue(TimeUtils.currentTimeMillis(), mediaUrl) }
            // The set is rewritten only when the URL is new.
            if (add(mediaUrl)) {
                sharedPref.putValue(
                    this,
                    DOWNLOADED_FILES_PREF_KEY,
                )
            }
        }
    }

    // Reads a stored preference of type T; sets are returned as a concurrent copy
    private inline fun <reified T> PersistentStore.readValue(key: String): T? {
        val preferences = getPreferences()
        return when (T::class) {
            String::class -> preferences.getString(key, null) as T?
            Int::class -> preferences.getInt(key, -1) as T?
            Boolean::class -> preferences.getBoolean(key, false) as T?
            Float::class -> preferences.getFloat(key, -1.0f) as T?
            Long::class -> preferences.getLong(key, -1L) as T?
            Set::class -> ConcurrentSkipListSet(preferences.getStringSet(key, emptySet())) as T?
            else -> throw IllegalArgumentException(
                "Unsupported type: ${T::class.java}",
            )
        }
    }

    companion object {

        private const val DOWNLOADED_FILES_PREF_KEY = "io.privonor.wave.DOWNLOADED_FILES"
        private const val LAST_CHECK_TIME_PREF_KEY = "io.privonor.wave.MEDIA_CACHE_CHECKED_TIMESTAMP"
        /**
         * 7 days × 24 h × 60 min × 60 s × 1000 = 604,800,000 ms.
         */
        private const val ONE_WEEK = 7L * 24 * 60 * 60 * 1000
    }
}
