/*
 * Turns the current app, device, user, session and consent data into one compact bid token string
 * and hands it to a listener. generateBidToken nests a BidRequest inside a RequestAdRequest,
 * protobuf-encodes it, GZIP-compresses the bytes and Base64-encodes the result. Any exception
 * while building or encoding is reported under ERROR_GENERATE_BID_TOKEN and gives an empty token.
 * The listener is called on both the success and the failure path.
 */
package io.privonor.wave

import android.util.Base64
import io.privonor.wave.api.ssp.service.v1.BidRequest
import io.privonor.wave.api.ssp.service.v1.Consent
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import io.privonor.wave.TimeUtils.toTimestamp
import io.privonor.wave.dsp.ads.BiddingTokenListener
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.zip.GZIPOutputStream

class BidTokenGenerator(
    private val metadataRepository: SdkEnvironment,
    private val wrapperRepository: SessionManager,
    private val tcfRepository: TcfConsentManager,
    private val privonorAdsPrivacyPreferenceProvider: ConsentFlags,
    private val deviceInfoProvider: DeviceDataCollector,
    private val sentryReport: AdEventListener3
) {
    fun generateBidToken(listener: BiddingTokenListener) {
        // The try is an expression: its value is either the encoded token or, after a failure, an
        // empty string.
        val token = try {
            val bidRequest = BidRequest(
                app = metadataRepository.lazySdkInfo.value,
                device = deviceInfoProvider.buildDevice(renewLimitAdTracking = false),
                user = metadataRepository.userRepository.getUser()
            )
            // Each token gets a fresh random request_id; placement_config_id is sent empty, as a token
            // belongs to no placement.
            val requestAdRequest = RequestAdRequest(
                sdk = metadataRepository.createSdk(),
                session = metadataRepository.lazyPrivonorInfo.value,
                placement_config_id = "",
                request_id = UUID.randomUUID().toString(),
                ua = metadataRepository.buildUa(),
                wrapper = Wrapper(wrapperRepository.wrapper.first, wrapperRepository.wrapper.second),
                consent = Consent(
                    tc_string = tcfRepository.prefs.getSharedPreferences()
                        .getString(TcfConstant.TCString.key, null),
                    coppa = privonorAdsPrivacyPreferenceProvider.secondFlag,
                    do_not_sell = privonorAdsPrivacyPreferenceProvider.firstFlag,
                    has_user_consent = privonorAdsPrivacyPreferenceProvider.thirdFlag,
                ),
                timestamp = System.currentTimeMillis().toTimestamp(),
                bid_request = bidRequest,
            )
            // The outer use closes the byte buffer once the token has been produced.
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                GZIPOutputStream(byteArrayOutputStream).use {
                    it.write(requestAdRequest.encode())
                }
                // The inner use has already closed the GZIP stream, which writes its trailer, so
                // the buffer now holds a complete GZIP stream.
                val compressedRequest = byteArrayOutputStream.toByteArray()
                // URL_SAFE swaps '+' and '/' for '-' and '_', and NO_WRAP leaves out line breaks,
                // so the token is a single line of URL-safe characters.
                val resultToken = Base64.encodeToString(compressedRequest, Base64.URL_SAFE.or(Base64.NO_WRAP))
                Logger.info("Created a request for PrivonorAds bid token: $requestAdRequest")
                Logger.info("Generated token: $resultToken")
                resultToken
            }

        } catch (e: Exception) {
            sentryReport.report("ERROR_GENERATE_BID_TOKEN", e)
            ""
        }
        listener.onTokenReady(token = token)
    }
}
