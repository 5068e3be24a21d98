package io.privonor.wave

/**
 * Bundles the DSP ad state notifier with the HTTP call.
 *
 * @property dspAdStateNotifier Notifies about DSP ad state changes
 * @property httpCall Executes HTTP calls
 */
class DspAdContext(
    val dspAdStateNotifier: AdEventDispatcher2,
    val httpCall: NetworkRequester
)
