/*
 * Assembles TrackingParameters for statistics and ad events. Both builders share app, sdk,
 * session, user, device and wrapper data, pulled from the metadata, device and wrapper stores on
 * each call. They differ in where auction, campaign and placement come from. buildFromAdResponse
 * copies these from a RequestAdResponse and its bid response, while buildForPlacement takes loose
 * nullable values and fills the gaps with empty strings or nulls.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

class TrackingParameterProvider(
    private val metadataRepository: SdkConfigStore,
    private val deviceInfoProvider: DeviceDataCollector,
    private val wrapperRepository: WrapperInfoStore
) {
    /**
     * Every auction and campaign field comes from bid_response except exchange_name; placement,
     * test-user, experiment, extra and realistic-testing values pass through from the response
     * unchanged.
     */
    fun buildFromAdResponse(adResponse: RequestAdResponse): TrackingParameters {

        // buildDevice is called with false here, as in buildForPlacement, and getWrapper2 is
        // called twice per build, once for the type and once for the version.
        return TrackingParameters(
            auction = TrackingParameters.Auction(
                id = adResponse.bid_response.id,
                bid_id = adResponse.bid_response.bid_id,
                imp_id = adResponse.bid_response.imp_id,
                bidder_name = adResponse.bid_response.bidder.name,
                exchange_name = adResponse.exchange_name
            ),
            app = metadataRepository.lazySdkInfo.value,
            sdk = metadataRepository.createSdk(),
            session = metadataRepository.lazyPrivonorInfo.value,
            user = metadataRepository.userRepository.getUser(),
            device = deviceInfoProvider.buildDevice(false),
            campaign = TrackingParameters.Campaign(
                id = adResponse.bid_response.cid,
                creative_id = adResponse.bid_response.crid,
                app_bundle = adResponse.bid_response.bundle,
                language = adResponse.bid_response.language
            ),
            placement = adResponse.placement,
            is_test_user = adResponse.is_test_user,
            experiment = adResponse.experiment,
            extra = adResponse.extra,
            realistic_testing = adResponse.realistic_testing,
            wrapper = Wrapper(
                type = wrapperRepository.getWrapper2().first,
                version = wrapperRepository.getWrapper2().second
            ),
            experiments = adResponse.experiments
        )
    }

    /**
     * Null auction id and network name become empty strings, bid and impression ids are always
     * empty, and the campaign carries only the creative id; for example, DailyOpenTracker passes
     * all nulls and gets an empty auction, a null creative id and no placement.
     */
    fun buildForPlacement(
        auctionId: String?,
        crid: String?,
        placementId: String?,
        placementType: PlacementType?,
        networkName: String?
    ): TrackingParameters {
        return TrackingParameters(
            auction = TrackingParameters.Auction(
                id = auctionId.orEmpty(),
                bid_id = "",
                imp_id = "",
                bidder_name = networkName.orEmpty()
            ),
            app = metadataRepository.lazySdkInfo.value,
            sdk = metadataRepository.createSdk(),
            session = metadataRepository.lazyPrivonorInfo.value,
            user = metadataRepository.userRepository.getUser(),
            device = deviceInfoProvider.buildDevice(false),
            campaign = TrackingParameters.Campaign(
                creative_id = crid,
            ),
            placement = placementType?.let {
                // A placement exists only when placementType is given; a null placementId then
                // becomes an empty id, so a type with no id yields Placement("", type).
                Placement(placementId.orEmpty(), it)
            },
            wrapper = Wrapper(
                type = wrapperRepository.getWrapper2().first,
                version = wrapperRepository.getWrapper2().second
            )
        )
    }
}
