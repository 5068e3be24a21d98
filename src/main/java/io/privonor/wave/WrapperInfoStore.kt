package io.privonor.wave

class WrapperInfoStore(val prefs: JsonPreferenceCache) {
    var wrapper: Pair<String, String> by PairChangeObserver("native" to "1.3.2", this)

    fun getWrapper2() = wrapper

    init {
        // Stored values override the defaults, each key falling back on its own.
        wrapper = (prefs.getPreferences().getString("io.privonor.wave.WRAPPER_NAME", null) ?: "native") to
            (prefs.getPreferences().getString("io.privonor.wave.WRAPPER_VERSION", null) ?: "1.3.2")
    }
}

/** The ad request reads the wrapper info under this name. */
typealias SessionManager = WrapperInfoStore
