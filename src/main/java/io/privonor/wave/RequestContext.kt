/*
 * Bundles an API client, an event reporter and request headers for passing together.
 */
package io.privonor.wave

class RequestContext(
    val sspServiceClient: WireApiService,
    val sentryReport: AdEventListener3,
    val headers: RequestHeaders
)
