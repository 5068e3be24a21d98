/*
 * Declares AdInteractor as a subclass of AdHandler that takes the same seven dependencies and
 * passes each one, in the same order, straight to the AdHandler constructor.
 */
package io.privonor.wave

import io.privonor.wave.mediation.adapter.AdapterStateHolder

public class AdInteractor(
    adRepository: AdRequestDependencies,
    metadataRepository: SdkEnvironment,
    adapterStateHolder: AdapterStateHolder,
    sentryReport: AdEventListener3,
    tcfPresentation: TCFConsentManager,
    adStateNotifier: AdEventDispatcher4,
    sharedPref: PersistentStore
) : AdHandler(
    adRepository,
    metadataRepository,
    adapterStateHolder,
    sentryReport,
    tcfPresentation,
    adStateNotifier,
    sharedPref
)
