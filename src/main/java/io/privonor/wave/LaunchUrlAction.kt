package io.privonor.wave

data class LaunchUrlAction(val url: String) : io.privonor.wave.TcfWizardNavigationIntent() {
    /**
     * Overridden so logs show LaunchUrl instead of the class name.
     */
    override fun toString(): String {
        return "LaunchUrl(url=$url)"
    }
}
