/*
 * Returns the private-mode SharedPreferences file named by the owner's preferencesName, fetched
 * through the owner's context on each call.
 */
package io.privonor.wave

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the owner's shared preferences
 */
internal class SharedPreferencesProvider(private val owner: ConsentPreferences2) : () -> SharedPreferences {

  override fun invoke(): SharedPreferences = owner.context.getSharedPreferences(owner.preferencesName, Context.MODE_PRIVATE)
}
