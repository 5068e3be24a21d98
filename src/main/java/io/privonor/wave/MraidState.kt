package io.privonor.wave

/** The MRAID ad states the bridge is told about. */
enum class MraidState {
    LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN;

    /** The name the page's mraid.getState() returns, e.g. "default". */
    fun toJsString() = name.lowercase()
}
