package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.sdk.PrivonorAdShowListener

/**
 * Base class for showing a retrieved ad.
 */
public abstract class AbstractAdShow
/**
 * @param retrievedAd The [RetrievedAd] object containing the ad data to be displayed.
 * @param stateNotifier The [AdEventDispatcher4] notified about state changes.
 * @param errorReport The [AdEventListener3] used for error reporting.
 * @param listener An optional [PrivonorAdShowListener] to receive callback events.
 */
public constructor(
  retrievedAd: RetrievedAd, stateNotifier: AdEventDispatcher4, errorReport: AdEventListener3, listener: PrivonorAdShowListener?
) : AdShowStateListener(retrievedAd, stateNotifier, errorReport, listener)
