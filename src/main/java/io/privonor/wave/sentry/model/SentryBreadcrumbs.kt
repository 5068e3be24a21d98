/*
 * Wraps a list of breadcrumbs, empty by default, under the key values.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.GenerateAdapter

@GenerateAdapter
internal data class SentryBreadcrumbs(
    val values: List<SentryBreadcrumbValue> = emptyList()
)
