package io.privonor.wave

/**
 * Each invoke reads the current AppModule values and builds a new AdRequestDependencies.
 */
internal object MediationServicesFactory :
    Function0<AdRequestDependencies> by({
        AdRequestDependencies(
            AppModule.l.value,
            AppModule.y.value,
            AppModule.U.value,
            AppModule.d0.value,
            AppModule.u.value,
            AppModule.j0.value,
            AppModule.p.value,
            AppModule.j.value
        )
    })
