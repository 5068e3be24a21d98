package io.privonor.wave

/**
 * Stores a changed wrapper name and version, which WrapperInfoStore reads back on the next start.
 */
internal class WrapperInfoChangeAction(
    private val oldValue: Pair<String, String>,
    private val newValue: Pair<String, String>,
    private val owner: WrapperInfoStore,
) : () -> Unit {
    override fun invoke() {
        if (oldValue == newValue) return
        owner.prefs.putValue(newValue.first, "io.privonor.wave.WRAPPER_NAME")
        owner.prefs.putValue(newValue.second, "io.privonor.wave.WRAPPER_VERSION")
    }
}
