package io.privonor.wave

internal object ServiceContainerProvider : () -> AdLoader {
    override fun invoke(): AdLoader {
        // Builds a fresh AdLoader from the current WaveContext services on every call.
        return AdLoader(
            WaveContext.prefsCache,
            WaveContext.webViewController,
            WaveContext.eventListener,
            WaveContext.mediaCache,
            WaveContext.vastParser)
    }
}
