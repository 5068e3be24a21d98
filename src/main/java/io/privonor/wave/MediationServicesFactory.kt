/*
 * Builds a new AdRequestDependencies on each call. Its eight arguments are read from AppModule,
 * and all but the SDK environment are taken through .value, in the order the constructor declares
 * them.
 */
package io.privonor.wave

internal object MediationServicesFactory :
    Function0<AdRequestDependencies> by({
        AdRequestDependencies(
            AppModule.bidService.value,
            AppModule.sdkEnvironment,
            AppModule.wrapperInfoStore.value,
            AppModule.tcfConsentManager.value,
            AppModule.mediationRequestExtraProvider.value,
            AppModule.consentPreferences.value,
            AppModule.deviceDataCollector.value,
            AppModule.requestHeaders.value
        )
    })
