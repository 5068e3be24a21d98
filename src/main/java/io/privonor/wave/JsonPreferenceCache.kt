/*
 * Keeps key-value data in lazily opened SharedPreferences. putValue picks the typed setter from
 * the value's runtime type, and the companion extensions store whole objects as JSON strings
 * through the Moshi adapter. Writes through putValue and removeKey apply in the background.
 * removeKeys commits synchronously so that it can report a failed write.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

typealias PersistentStore = JsonPreferenceCache

class JsonPreferenceCache(context: Application, val moshi: Moshi) {
    val context: Context = context
    /**
     * RefPreferencesProvider opens the preferences for this cache on first access. The JVM getter
     * name is set so it differs from the public getPreferences().
     */
    @get:JvmName("preferencesValue")
    private val preferences: SharedPreferences by lazy(RefPreferencesProvider(this))

    fun getPreferences(): SharedPreferences {
        return preferences
    }

    fun save(value: Any?, key: String) = putValue(value, key)

    /**
     * Each branch opens its own edit block, which applies asynchronously. A null value or any type
     * not listed here throws IllegalArgumentException; for null the message reads "Unsupported
     * type: null".
     */
    fun putValue(value: Any?, key: String) {
        val preferences = getPreferences()
        when (value) {
            is String -> preferences.edit { putString(key, value) }
            is Int -> preferences.edit { putInt(key, value) }
            is Boolean -> preferences.edit { putBoolean(key, value) }
            is Float -> preferences.edit { putFloat(key, value) }
            is Long -> preferences.edit { putLong(key, value) }
            is Set<*> -> preferences.edit {
                @Suppress("UNCHECKED_CAST")
                putStringSet(key, value as Set<String>)
            }

            else -> throw IllegalArgumentException("Unsupported type: ${value?.javaClass?.simpleName}")
        }
    }

    fun containsKey(key: String) = getPreferences().contains(key)

    /**
     * Removes all the keys in one commit. If the commit fails, the keys are reported joined by
     * ";", for example "a;b". Before initialization, only a notice is logged.
     */
    fun removeKeys(vararg keys: String) {
        val editor = getPreferences().edit()
        keys.forEach { editor.remove(it) }
        if (!editor.commit()) {
            if (WaveContext.isInitialized()) {
                WaveContext.errorReporterLazy.value.report(
                    "Error removing keys",
                    Exception(),
                    extras = mapOf("keys" to keys.joinToString(";"))
                )
            } else {
                Logger.notice("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
        }
    }

    /**
     * Applies without waiting and reports nothing if the write fails.
     */
    fun removeKey(key: String) {
        val editor = getPreferences().edit()
        editor.remove(key)
        editor.apply()
    }

    companion object {

        /**
         * The adapter's JSON string goes through putValue's String branch.
         */
        @JvmStatic
        fun <T> JsonPreferenceCache.putObject(clazz: Class<T>, data: T?, key: String) =
            putValue(moshi.getAdapter(clazz).toJson(data), key)

        /**
         * Returns null when the key is missing. A parse error or any other exception is logged and
         * also yields null, so callers can't tell these cases apart.
         */
        @JvmStatic
        fun <T> JsonPreferenceCache.getObject(clazz: Class<T>, key: String): T? {
            return try {
                val preferences = getPreferences()
                val json = preferences.getString(key, null)
                json?.let {
                    moshi.getAdapter(clazz).lenient().fromJson(it)
                }
            } catch (e: Exception) {
                Logger.error("Cached object deserialization error", android.util.Log.INFO)
                null
            }
        }
    }

}
