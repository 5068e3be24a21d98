/*
 * Builds a new OmsdkScriptLoader from LazyDependencies on every invoke.
 */
package io.privonor.wave

object ComponentFactory2 : () -> OmsdkScriptLoader by {
    OmsdkScriptLoader(
        LazyDependencies.applicationContext,
        LazyDependencies.networkRequester.value,
        LazyDependencies.sentryReport.value
    )
}
