/*
 * Holds optional user acquisition details, and JvmOverloads lets Java callers leave out trailing
 * arguments.
 */
package io.privonor.wave.sdk

import java.util.Date

data class UserAcquisitionParameters @JvmOverloads constructor(
    val network: String? = null,

    val channel: String? = null,

    val subId: String? = null,

    /**
     * Install timestamp
     */
    val installedAt: Date? = null
) {
    /**
     * Computed once at construction from installedAt's epoch milliseconds, or 0 when it is null.
     */
    internal val installedAtMilli = if (installedAt != null) installedAt.time else 0L
}
