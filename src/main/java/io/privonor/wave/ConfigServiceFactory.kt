/*
 * Builds a new RequestContext from LazyDependencies values on every invoke.
 */
package io.privonor.wave

internal object ConfigServiceFactory : () -> RequestContext by {
    RequestContext(
        LazyDependencies.bidService.value,
        LazyDependencies.sentryReport.value,
        LazyDependencies.requestHeaders.value
    )
}
