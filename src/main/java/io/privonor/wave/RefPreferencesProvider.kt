/*
 * Opens the private SharedPreferences file named privonor_programmatic_ref through the cache's
 * context, and Android returns the same instance for the same name.
 */
package io.privonor.wave

import android.content.Context
import android.content.SharedPreferences

internal class RefPreferencesProvider(private val preferenceCache: JsonPreferenceCache) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        preferenceCache.context.getSharedPreferences(
            "privonor_programmatic_ref",
            Context.MODE_PRIVATE
        )
}
