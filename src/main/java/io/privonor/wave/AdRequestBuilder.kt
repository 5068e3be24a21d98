/*
 * Builds and sends one ad request each time it is invoked with a map of per-adapter mediation
 * extras. It gathers the user, the device, an optional banner size, app and session info,
 * acquisition parameters, consent and wrapper data, and packs them into a RequestAdRequest with a
 * fresh random request id. After logging the request, it sends it through RetryingCall with
 * RequestAdCall, maxRetries 3, a 1000 ms base delay and GrpcErrorFilter deciding which errors are
 * retried. Success goes to AdResponseLogger, together with the same user, device and listener.
 * Failure goes to OnFailureFunction.
 */
package io.privonor.wave

import io.privonor.wave.api.ext.adapter.meta.v1.MetaRequestAdExt
import io.privonor.wave.api.ext.adapter.mintegral.v1.MintegralRequestAdExt
import io.privonor.wave.api.ext.adapter.mintegral.v1.Orientation
import io.privonor.wave.api.ext.adapter.pangle.v1.NetworkIds
import io.privonor.wave.api.ext.adapter.pangle.v1.PangleRequestAdExt
import io.privonor.wave.api.ext.adapter.vungle.v1.VungleRequestAdExt
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import io.privonor.wave.api.ssp.service.v1.Banner
import io.privonor.wave.api.ssp.service.v1.BidRequest
import io.privonor.wave.api.ssp.service.v1.Consent
import io.privonor.wave.api.ssp.service.v1.RequestAdExt
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.mediation.AdapterManifest
import io.privonor.wave.mediation.AdapterRequestExtra
import io.privonor.wave.sdk.PrivonorBannerConfig
import java.util.UUID

class AdRequestBuilder(
    private val requestContext: AdRequestDependencies,
    private val bannerConfig: PrivonorBannerConfig?,
    private val placementId: String,
    private val adLoadListener: AdRequestCallback
) : (Any) -> Unit {
    override fun invoke(map: Any) {
        // The argument must be a Map, or this cast throws ClassCastException. Its keys are
        // AdapterManifest constants, and its values are read as AdapterRequestExtra.
        val mediationRequestAdExtras = map as Map<*, *>

        val user = requestContext.metadataRepository.userRepository.getUser()
        val device = requestContext.deviceInfoProvider.buildDevice(true)
        // Banner dimensions come only from bannerConfig, so a null config sends the bid request
        // with no banner.
        val banner = bannerConfig?.let {
            Banner(
                w = it.bannerSize.width,
                h = it.bannerSize.height
            )
        }
        val bidRequest =
            BidRequest(
                app = requestContext.metadataRepository.lazySdkInfo.value,
                device = device,
                user = user,
                banner = banner
            )

        val ua = requestContext.metadataRepository.buildUa()
        // Missing acquisition parameters are only reported. The request still goes out with ua =
        // null.
        if (ua == null) {
            WaveLogger.reportError(
                IllegalArgumentException("User Acquistion is not provided"),
                """
        Please make sure you call PrivonorWave.setUAParameters(UserAcquisitionParameters)
        and provide the following parameters
            Network: String,
            channel: String,
            subId: String,
            installedAt: Date
        Contact Your Examplecorp Representative for more info
    """
            )
        }

        // A stored TC string yields a Consent holding that string, tcf_applies from the stored
        // model (null if there is no model), and additional vendors mapped so that only a value of
        // exactly true becomes true. Without a TC string, an empty Consent is used and an error is
        // reported. In both cases copy then overwrites coppa, do_not_sell and has_user_consent
        // from the privacy preference provider.
        val consent =
            (requestContext.tcfRepository.prefs.getSharedPreferences().getString(TcfConstant.TCString.key, null)?.let { tcString ->
                Consent(
                    tcString,
                    requestContext.tcfRepository.readTcfModel()?.tcf?.tcf_applies,
                    additional_vendors = requestContext.tcfRepository.prefs.getAdditionalVendors().mapValues { it.value == true }
                )
            } ?: Consent()
                .also {
                    WaveLogger.reportError(
                        IllegalArgumentException("User consent not provided"),
                        """
        Please make sure your app received the user's consent on using device data.
        To know more, check the openConsentScreen and hasUserConsent methods.
    """
                    )
                })
                .copy(
                    coppa = requestContext.privacyPreferenceProvider.coppa,
                    do_not_sell = requestContext.privacyPreferenceProvider.doNotSell,
                    has_user_consent = requestContext.privacyPreferenceProvider.hasUserConsent
                )

        // Each adapter ext is set only when the map has an entry for that adapter, destructured as
        // (bidToken, appId). A value of another type makes its cast throw. Vungle uses only the
        // app id, while Mintegral always sends portrait orientation and a fixed display manager
        // version.
        val requestAdRequest = RequestAdRequest(
            bid_request = bidRequest,
            sdk = requestContext.metadataRepository.createSdk(),
            session = requestContext.metadataRepository.lazyPrivonorInfo.value,
            placement_config_id = placementId,
            request_id = UUID.randomUUID().toString(),
            ext = RequestAdExt(
                meta_ext = (mediationRequestAdExtras[AdapterManifest.META] as AdapterRequestExtra?)?.let { (bidToken, appId) ->
                    MetaRequestAdExt(bidToken, appId)
                },
                mintegral_ext = (mediationRequestAdExtras[AdapterManifest.MINTEGRAL] as AdapterRequestExtra?)?.let { (bidToken, appId) ->
                    MintegralRequestAdExt(
                        buyeruid = bidToken,
                        orientation = Orientation.PORTRAIT,
                        displaymanagerver = "1.3.2",
                        appid = appId
                    )
                },
                vungle_ext = (mediationRequestAdExtras[AdapterManifest.VUNGLE] as AdapterRequestExtra?)?.let { (_, appId) ->
                    VungleRequestAdExt(
                        app_id = appId
                    )
                },
                pangle_ext = (mediationRequestAdExtras[AdapterManifest.PANGLE] as AdapterRequestExtra?)?.let { (bidToken, appId) ->
                    PangleRequestAdExt(
                        NetworkIds(appId),
                        bidToken
                    )
                }
            ),
            ua = ua,
            wrapper = Wrapper(
                requestContext.wrapperRepository.wrapper.first,
                requestContext.wrapperRepository.wrapper.second
            ),
            consent = consent,
        )

        // Puts the request, session, user and device ids and the final consent into the info log,
        // so a request can be matched to its response logs.
        WaveLogger.info(
            "\nRequesting ad: \nRequestID = ${requestAdRequest.request_id}, \nPlacementID = ${requestAdRequest.placement_config_id}, \nSessionID = ${requestContext.metadataRepository.lazyPrivonorInfo.value.id}, \nUserID = ${user.id}, \nExternalUserID = ${user.ext?.external_user_id}, \nDeviceID = ${device.ifa}\nConsent = $consent\n"
        )

        WaveLogger.debug("\nadapters:\nMintegral = ${requestAdRequest.ext?.mintegral_ext}\nvungle = ${requestAdRequest.ext?.vungle_ext}\nMeta = ${requestAdRequest.ext?.meta_ext}\nPangle = ${requestAdRequest.ext?.pangle_ext}\n")
        requestAdRequest.bid_request.banner?.let {
            WaveLogger.debug("\nBanner: size<W,H> = ${it.w}x${it.h}")
        }
        WaveLogger.debug("\nWrapper: ${requestAdRequest.wrapper}")
        WaveLogger.debug("\nUA: ${requestAdRequest.ua}")
        // Both callbacks are cast to (Any?) -> Unit to fit runAsync. The request object is built
        // once per invoke and handed to RetryingCall as is.
        RetryingCall(
            requestAdRequest,
            RequestAdCall(requestContext),
            RetryConfig(
                maxRetries = 3,
                baseDelayMs = 1000,
                retryPredicate = GrpcErrorFilter
            )
        ).runAsync(AdResponseLogger(requestContext, user, device, adLoadListener) as (Any?) -> Unit, OnFailureFunction(adLoadListener) as (Any?) -> Unit)
    }
}
