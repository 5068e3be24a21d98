/*
 * Holds five collaborators (a click service client, event dispatcher, tracking-parameter builder,
 * event listener and request headers) as read-only properties.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.TrackingParametersBuilder

class AdClickHandler(
    val clickServiceClient: ClickServiceClient,
    val dspAdStateNotifier: AdEventDispatcher2,
    val dspTrackingParametersProvider: TrackingParametersBuilder,
    val sentryReport: AdEventListener3,
    val headers: RequestHeaders
)
