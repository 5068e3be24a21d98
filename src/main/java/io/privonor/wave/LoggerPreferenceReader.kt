/*
 * Reads the ad logger enabled flag from the launch controller's preferences, defaulting to false.
 * The type checked by the when is fixed to Boolean::class, so the getBoolean branch handles every
 * call. Any other type would fall to the branch that throws IllegalArgumentException.
 */
package io.privonor.wave

import java.util.concurrent.ConcurrentSkipListSet

class LoggerPreferenceReader(
    private val settings: LaunchController
) : Function0<Boolean?> {

    override fun invoke(): Boolean? {
        // The preferences are fetched on each invoke, so a changed flag is seen on the next call.
        val cache = settings.preferenceCache
        val default: Any? = false
        val prefs = cache.getPreferences()
        return when (Boolean::class) {
            String::class -> {
                val defValue = default as? String
                prefs.getString("io.privonor.wave.AD_LOGGER_ENABLED", defValue) as Boolean?
            }
            Int::class -> {
                val defValue = if (default is Int) default else -1
                prefs.getInt("io.privonor.wave.AD_LOGGER_ENABLED", defValue)
            }
            // Uses false as the default, matching the default above. A missing key gives false,
            // not null.
            Boolean::class -> prefs.getBoolean("io.privonor.wave.AD_LOGGER_ENABLED", false)
            Float::class -> {
                val defValue = if (default is Float) default else -1f
                prefs.getFloat("io.privonor.wave.AD_LOGGER_ENABLED", defValue)
            }
            Long::class -> {
                val defValue = if (default is Long) default else -1L
                prefs.getLong("io.privonor.wave.AD_LOGGER_ENABLED", defValue)
            }
            Set::class -> {
                @Suppress("UNCHECKED_CAST")
                val defValue = if (default is Set<*>) default as Set<String> else setOf<String>()
                ConcurrentSkipListSet(
                    prefs.getStringSet("io.privonor.wave.AD_LOGGER_ENABLED", defValue)
                )
            }
            else -> {
                throw IllegalArgumentException(
                    TypeNames.appendTypeName(Boolean::class.javaObjectType, StringBuilder("Unsupported type: "))
                )
            }
        } as Boolean?
    }
}
