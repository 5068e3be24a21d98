package io.privonor.wave.sentry.model

import io.privonor.wave.GenerateAdapter
import io.privonor.wave.LogLevel
import java.util.UUID

/** One error event as SentryReporter posts it; SentryEventJsonAdapter writes its JSON names. */
@GenerateAdapter
internal data class SentryEvent(
    val message: SentryMessage?,
    val level: LogLevel?,
    val platform: String = "java",
    val eventId: String = UUID.randomUUID().toString().replace("-", ""),
    val timestamp: Long = System.currentTimeMillis() / 1000,
    val sdk: SentrySdk = SentrySdk(),
    val logger: String? = null,
    val release: String?,
    val tags: MutableMap<String, String> = mutableMapOf(),
    val serverName: String?,
    val environment: String?,
    val breadcrumbs: SentryBreadcrumbs?,
    val exception: SentryEx?,
    val user: SentryUser,
    val contexts: SentryContexts,
)
