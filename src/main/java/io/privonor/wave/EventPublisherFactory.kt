/*
 * Builds a new DspAdContext on each call from the dspAdStateNotifier and networkRequester values
 * held in LazyDependencies.
 */
package io.privonor.wave

internal object EventPublisherFactory : () -> DspAdContext {
    override fun invoke() = DspAdContext(
        dspAdStateNotifier = LazyDependencies.dspAdStateNotifier.value,
        httpCall = LazyDependencies.networkRequester.value
    )
}
