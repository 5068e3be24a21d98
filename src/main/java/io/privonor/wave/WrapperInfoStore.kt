package io.privonor.wave

class WrapperInfoStore(private val prefs: JsonPreferenceCache) {
    var wrapper: Pair<String, String> by PairChangeObserver("native" to "1.3.2", this)

    init {
        // Stored values override the defaults, each key falling back on its own.
        wrapper = (prefs.sharedPreferences().getString("io.privonor.wave.WRAPPER_NAME", null) ?: "native") to
            (prefs.sharedPreferences().getString("io.privonor.wave.WRAPPER_VERSION", null) ?: "1.3.2")
    }
}
