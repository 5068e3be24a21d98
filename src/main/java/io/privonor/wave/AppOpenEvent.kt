/*
 * Represents the daily app-open event, carrying the install timestamp if known.
 */
package io.privonor.wave

import io.privonor.wave.api.user_statistics.service.v1.EventType

internal data class AppOpenEvent(
    val installTimestamp: Long?,
) : EventTypeHolder(EventType.EVENT_TYPE_DAILY_OPEN) {

    override fun toString() = "AppOpen(installTimestamp=$installTimestamp)"
}
