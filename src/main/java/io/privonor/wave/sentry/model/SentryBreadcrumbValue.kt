/*
 * One breadcrumb entry; timestamp defaults to the current time in whole seconds (milliseconds
 * divided by 1000), and data defaults to an empty map.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.GenerateAdapter
import io.privonor.wave.LogLevel
import io.privonor.wave.TimeUtils

@GenerateAdapter
internal data class SentryBreadcrumbValue(
    val timestamp: Long = TimeUtils.currentTimeMillis() / 1000,
    val type: String,
    val category: String,
    val message: String,
    val data: Map<String, Any> = emptyMap(),
    val level: LogLevel
)
