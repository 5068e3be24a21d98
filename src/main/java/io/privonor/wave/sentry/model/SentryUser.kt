/*
 * Holds a user's id and username; the secondary constructor fills them from a DeviceInfo2's
 * sessionId and userId.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.DeviceInfo2
import io.privonor.wave.GenerateAdapter

@GenerateAdapter
internal data class SentryUser(
    val id: String,
    val username: String
) {
    constructor(provider: DeviceInfo2): this(
        provider.sessionId,
        provider.userId
    )
}
