/*
 * Thin extensions over SharedPreferences whose names end in IO; they call the platform methods
 * directly and add no threading of their own.
 */
package io.belriza

import android.content.Context
import android.content.SharedPreferences
import java.util.Date

/**
 * Preference access for the SDK's own files. Callers run these from the SDK's IO tasks, never to
 * answer the host on the main thread.
 */
internal interface PreferencesReader<T> {
    fun read(prefs: SharedPreferences): T
}

internal fun Context.getSharePrefIO(name: String, mode: Int): SharedPreferences =
    getSharedPreferences(name, mode)

/**
 * Opens the named file and returns whatever block returns for it.
 */
internal fun <T> Context.getSharePrefWithIO(name: String, mode: Int, block: (SharedPreferences) -> T): T =
    block(getSharePrefIO(name, mode))

internal fun <T> SharedPreferences.withIO(block: SharedPreferences.() -> T): T = block()

internal fun <T> SharedPreferences.withIO(reader: PreferencesReader<T>): T = reader.read(this)

internal fun SharedPreferences.getStringIO(key: String, defaultValue: String?): String? =
    getString(key, defaultValue)

/**
 * apply() writes to disk asynchronously, but reads that come later see the new value at once.
 */
internal fun SharedPreferences.putStringIO(key: String, value: String?) =
    edit().putString(key, value).apply()

internal fun SharedPreferences.getLongIO(key: String, defaultValue: Long): Long = getLong(key, defaultValue)

internal fun SharedPreferences.putLongIO(key: String, value: Long) = edit().putLong(key, value).apply()

internal fun SharedPreferences.putIntIO(key: String, value: Int) = edit().putInt(key, value).apply()

/**
 * Treats the Long as epoch milliseconds; no time-zone conversion happens.
 */
internal fun Long.asTimestampUtc(): Date = Date(this)
