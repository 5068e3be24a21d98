/*
 * Pairs a JsonPreferenceCache with an insertion-ordered in-memory map keyed by string.
 */
package io.privonor.wave

class PrefsCache(val sharedPref: JsonPreferenceCache) {
  val cache = LinkedHashMap<String, Any?>()
}
