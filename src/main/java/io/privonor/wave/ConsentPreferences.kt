/*
 * Loads the stored do-not-sell, COPPA and user-consent flags from a persistent store when
 * constructed, and keeps sets for change observers and changed keys. A flag whose key is absent
 * stays null, so callers can tell "never set" from false. storage and preferences return the same
 * repository, and listeners returns the same observer set. All reads go through readPreference,
 * which picks the typed getter from the reified type.
 */
package io.privonor.wave

import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CopyOnWriteArraySet

class ConsentPreferences(sharedPrefRepository: PersistentStore) {
    val repository = sharedPrefRepository
    val storage get() = repository
    val preferences get() = repository

    /** Told of each change of the privacy settings (the mediation privacy notifier). */
    val observers: MutableSet<(PrivacyPreference) -> Unit> = CopyOnWriteArraySet()
    val listeners get() = observers
    val changedKeys: MutableSet<String> = mutableSetOf()
    /**
     * containsKey is checked first because the getter would otherwise turn a missing key into the
     * default false.
     */
    var doNotSell = if (repository.containsKey("io.privonor.wave.DO_NOT_SELL_PREFERENCE")) {
        readPreference("io.privonor.wave.DO_NOT_SELL_PREFERENCE", false)
    } else {
        null
    }
    var coppa = if (repository.containsKey("io.privonor.wave.COPPA_PREFERENCE")) {
        readPreference("io.privonor.wave.COPPA_PREFERENCE", false)
    } else {
        null
    }
    var hasUserConsent =
        if (repository.containsKey("io.privonor.wave.HAS_USER_CONSENT_PREFERENCE")) readPreference("io.privonor.wave.HAS_USER_CONSENT_PREFERENCE", false) else null

    /** Reads [key] from the shared preferences as [T], using [default] where the type allows it. */
    private inline fun <reified T> readPreference(key: String, default: T): T {
        val preferences = repository.getPreferences()
        // Dispatches on the reified class. For example, readPreference<Boolean>(key, false) calls
        // getBoolean(key, false). An unsupported type such as Double throws
        // IllegalArgumentException.
        return when (T::class) {
            String::class -> preferences.getString(key, default as? String) as T
            Int::class -> preferences.getInt(key, (default as? Int) ?: -1) as T
            Boolean::class -> preferences.getBoolean(key, (default as? Boolean) ?: false) as T
            Float::class -> preferences.getFloat(key, (default as? Float) ?: -1.0f) as T
            Long::class -> preferences.getLong(key, (default as? Long) ?: -1L) as T
            // The stored string set is copied into a sorted concurrent set, with an empty set as
            // the default.
            Set::class -> ConcurrentSkipListSet(
                preferences.getStringSet(key, (default as? Set<String>) ?: emptySet())
            ) as T
            else -> throw IllegalArgumentException("Unsupported type: ${T::class.simpleName}")
        }
    }
}
