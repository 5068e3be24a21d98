package io.privonor.wave

internal object AdLoaderProvider : () -> AdLoader {
    override fun invoke(): AdLoader {
        // Builds a fresh AdLoader from the current WaveContext services on every call.
        return AdLoader(
            WaveContext.prefsCache.value,
            WaveContext.webViewController.value,
            WaveContext.errorReporterLazy.value,
            WaveContext.mediaCache.value,
            WaveContext.vastParser.value)
    }
}
