/*
 * Each call builds a new PrefsCache, with its own empty map, over LazyDependencies' shared
 * jsonPreferenceCache.
 */
package io.privonor.wave

internal class SharedPrefsStoreProvider : () -> PrefsCache {
  companion object {
    val instance = SharedPrefsStoreProvider()
  }

  override fun invoke() = PrefsCache(LazyDependencies.jsonPreferenceCache.value)
}
