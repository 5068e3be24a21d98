package io.privonor.wave

internal object ServiceContainerProvider : () -> ServiceContainer {
    /**
     * This reads AppModule's shared value on each call instead of holding it here.
     */
    override fun invoke(): ServiceContainer = AppModule.serviceContainer.value
}

internal object AdLoaderProvider : () -> AdLoader {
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
