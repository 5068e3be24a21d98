/*
 * Holds eight read-only references to the services an ad request draws on, so they can be handed
 * over as one constructor argument instead of separately.
 */
package io.privonor.wave

import io.privonor.wave.mediation.MediationAdRequestExtraProvider

class AdRequestDependencies(
    val sspServiceClient: WireApiService,
    val metadataRepository: SdkEnvironment,
    val wrapperRepository: SessionManager,
    val tcfRepository: TcfConsentManager,
    val mediationRequestExtraProvider: MediationAdRequestExtraProvider,
    val privacyPreferenceProvider: ConsentPreferences,
    val deviceInfoProvider: DeviceDataCollector,
    val headers: RequestHeaders
)
