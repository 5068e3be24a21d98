/*
 * Groups device, OS and app contexts; the secondary constructor builds all three from one shared
 * DeviceInfo2 provider.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.DeviceInfo2
import io.privonor.wave.GenerateAdapter

@GenerateAdapter
internal data class SentryContexts(
    val device: SentryDeviceContext,
    val os: SentryOsContext,
    val app: SentryAppContext
) {
    constructor(provider: DeviceInfo2) : this(
        device = SentryDeviceContext(provider),
        os = SentryOsContext(provider),
        app = SentryAppContext(provider)
    )
}
