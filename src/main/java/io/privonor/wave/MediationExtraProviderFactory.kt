/*
 * Builds a new MediationAdRequestExtraProvider on each invoke from AppModule's shared adapter
 * state holder and error reporter.
 */
package io.privonor.wave

import io.privonor.wave.mediation.MediationAdRequestExtraProvider

internal object MediationExtraProviderFactory : () -> MediationAdRequestExtraProvider {

    override fun invoke(): MediationAdRequestExtraProvider {
        return MediationAdRequestExtraProvider(
            AppModule.adapterStateHolderLazy.value,
            AppModule.errorReporterLazy.value
        )
    }
}
