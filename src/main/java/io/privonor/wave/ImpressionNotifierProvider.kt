package io.privonor.wave

@Suppress("MagicNumber")
internal object ImpressionNotifierProvider : () -> ImpressionNotifier2 {
    override fun invoke(): ImpressionNotifier2 {
        // Each call builds a new notifier around the shared event dispatcher.
        return ImpressionNotifier2(WaveContext.adEventDispatcherLazy.value)
    }
}
