/*
 * Builds a new WebViewController on each invoke from the application context and the
 * omsdkScriptLoader value held in LazyDependencies.
 */
package io.privonor.wave

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object ApplicationDependencyProvider : Lambda<WebViewController>(0), Function0<WebViewController> {
    override fun invoke(): WebViewController {
        return WebViewController(
            WaveContext.applicationContext,
            LazyDependencies.omsdkScriptLoader.value
        )
    }
}
