package io.privonor.wave

/**
 * Every call builds a new RequestContext from the shared lazily created dependencies.
 */
internal object ConfigServiceFactory : () -> RequestContext by {
    RequestContext(
        LazyDependencies.wireApiService.value,
        LazyDependencies.sentryReport.value,
        LazyDependencies.headers.value
    )
}
