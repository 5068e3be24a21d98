/*
 * Stands in for the ad SDK's backend hosts: the gRPC ad server (RequestAd, GetAdm, config, event and
 * billing trackers, s2s, user statistics, external events, inspect), the error-report endpoint, the
 * TCF config, the OM script, the license page and the creatives' media. A local okhttp3
 * MockWebServer speaking HTTP/2 with prior knowledge; it answers each call from what it was sent and
 * records every call. Hosts reach it through the manifest meta-data io.privonor.wave.host.
 */
package io.privonor.wave.stub

import com.squareup.wire.ProtoAdapter
import io.privonor.wave.api.config.service.v1.Config
import io.privonor.wave.api.config.service.v1.TCF
import io.privonor.wave.api.s2s_wrapper.service.v1.ClickResponse
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.api.shared.bidding.v1.BidderInfo
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.shared.reward.v1.Reward
import io.privonor.wave.api.ssp.service.v1.BidResponse
import io.privonor.wave.api.ssp.service.v1.GetAdmRequest
import io.privonor.wave.api.ssp.service.v1.Price
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.PrivonorExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.Protocol as RtbProtocol
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Headers.Companion.headersOf
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import okio.GzipSink
import okio.GzipSource
import okio.buffer

class AdServerStandIn {

    /** One recorded call: its path and its body (for gRPC the message bytes, unframed). */
    class Call(val path: String, val body: ByteString)

    private val server = MockWebServer().apply {
        protocols = listOf(Protocol.H2_PRIOR_KNOWLEDGE)
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }

    /** The answer to error reports: whether reporting stays on and for how many seconds the answer holds. */
    @Volatile var errorReportAnswer = """{"Enabled": true, "Timeout": 60}"""

    /** A banner bid's banner_refresh_rate_seconds; null leaves the SDK's own interval. */
    @Volatile var bannerRefreshSeconds: Long? = null

    /** Every call, in the order it arrived. */
    val calls: MutableList<Call> = CopyOnWriteArrayList()

    /** The value for io.privonor.wave.host, e.g. http://localhost:8089. */
    val baseUrl: String get() = "http://localhost:${server.port}"

    /** Starts listening on [port] (0: any free port). */
    fun start(port: Int = 0): AdServerStandIn = apply { server.start(port) }

    fun shutdown() = server.shutdown()

    /** The recorded requests sent to [path], decoded with [adapter]. */
    fun <T> requests(path: String, adapter: ProtoAdapter<T>): List<T> =
        calls.filter { it.path == path }.map { adapter.decode(it.body) }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: "/"
        val grpc = request.getHeader("Content-Type")?.startsWith("application/grpc") == true
        val body = if (grpc) unframe(request.body) else request.body.readByteString()
        calls += Call(path, body)
        if (grpc) {
            return when (path) {
                REQUEST_AD -> RequestAdRequest.ADAPTER.decode(body).let {
                    bid(it.placement_config_id, it.request_id, it.bid_request.banner != null)
                }
                GET_ADM -> bid(GetAdmRequest.ADAPTER.decode(body).auction_id, UUID.randomUUID().toString(), false)
                CONFIG -> grpc(config().encodeByteString())
                S2S_CLICK -> grpc(ClickResponse(url = "$baseUrl/track/landing").encodeByteString())
                else -> grpc(ByteString.EMPTY)
            }
        }
        return when {
            path.startsWith("/frontend-error/v0/sentry/stacktraces/") -> MockResponse().setBody(errorReportAnswer)
            path == TCF_CONFIG -> MockResponse().setHeader("Content-Type", "application/json").setBody(tcfJson)
            path == VIDEO -> MockResponse().setHeader("Content-Type", "video/mp4").setBody(Buffer().write(MP4))
            path == IMAGE -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PNG))
            path == TEMPLATE -> html("<p>Install the app</p><img src=\"$baseUrl$IMAGE\">").apply {
                // Sent gzipped to a client that accepts it, as a real server would.
                if (request.getHeader("Accept-Encoding")?.contains("gzip") == true)
                    setHeader("Content-Encoding", "gzip").setBody(Buffer().apply { GzipSink(this).buffer().use { it.writeAll(getBody()!!) } })
            }
            path == LICENSES -> html("<p>Open-source licenses</p>")
            path == PRIVACY -> html("<p>Privacy policy</p>")
            path == OM_SCRIPT -> MockResponse().setHeader("Content-Type", "text/javascript").setBody("// open-measurement script stand-in\n")
            path.startsWith("/track/") || path == BILLING || path == VIEW || path == CLICK -> MockResponse()
            else -> MockResponse().setResponseCode(404)
        }
    }

    /**
     * A bid for [placementId] (for GetAdm, the auction id): a banner when the request asks for one or
     * the id says "banner", else rewarded when the id says "rewarded", else interstitial. A banner
     * or an id with "mraid" gets an MRAID page, the others a VAST 4 video (an id with "endcard": its end card as HTML). A bid expires after an
     * hour, or after a second for an id with "expiring". An id starting with
     * "unavailable" is answered with gRPC status 14 (UNAVAILABLE), one starting with "unknown" with
     * status 5 (NOT_FOUND).
     */
    private fun bid(placementId: String, requestId: String, banner: Boolean): MockResponse {
        if (placementId.startsWith("unavailable")) {
            return MockResponse().setHeader("Content-Type", "application/grpc").setHeader("grpc-status", "14")
        }
        if (placementId.startsWith("unknown")) {
            return MockResponse().setHeader("Content-Type", "application/grpc").setHeader("grpc-status", "5")
        }
        val type = when {
            banner || "banner" in placementId.lowercase() -> PlacementType.BANNER
            "rewarded" in placementId.lowercase() -> PlacementType.VIDEO_REWARDED
            else -> PlacementType.VIDEO_INTERSTITIAL
        }
        val mraid = type == PlacementType.BANNER || "mraid" in placementId.lowercase()
        val response = RequestAdResponse(
            bid_response = BidResponse(
                id = "ad-$requestId",
                adm = if (mraid) mraidPage() else vast(requestId, "endcard" in placementId.lowercase()),
                api = if (mraid) APIFramework.MRAID_2 else null,
                protocol = if (mraid) null else RtbProtocol.VAST_4_0,
                exp = if ("expiring" in placementId.lowercase()) 1 else 3600,
                bid_id = "bid-$requestId",
                imp_id = "imp-$requestId",
                bidder = BidderInfo(name = "stand-in", advanced_bidding = AdvancedBidding.PRIVONOR),
                billing = AuctionBillingEncrypted(
                    burl = "$baseUrl$BILLING".encodeUtf8(),
                    price = "0.01".encodeUtf8(),
                    margin_on_dsp = "0".encodeUtf8(),
                    margin_on_publisher = "0".encodeUtf8()
                ),
                ext = BidExt(
                    imptrackers = listOf("$baseUrl/track/imptracker/$requestId"),
                    privonor_ext = PrivonorExt(view_url = "$baseUrl$VIEW", click_url = "$baseUrl$CLICK")
                )
            ),
            request_id = requestId,
            price = Price(raw = 10.0),
            banner_refresh_rate_seconds = if (type == PlacementType.BANNER) bannerRefreshSeconds else null,
            placement = Placement(
                id = placementId,
                type = type,
                reward = if (type == PlacementType.VIDEO_REWARDED) Reward(amount = 1f, currency = "coins") else null
            )
        )
        return grpc(response.encodeByteString())
    }

    private fun vast(id: String, htmlEndCard: Boolean = false) = """<?xml version="1.0" encoding="UTF-8"?>
<VAST version="4.0"><Ad id="$id"><InLine><AdSystem>stand-in</AdSystem><AdTitle>stand-in video</AdTitle>
<Error><![CDATA[$baseUrl/track/error]]></Error>
<Impression id="imp"><![CDATA[$baseUrl/track/impression/$id]]></Impression>
<Creatives><Creative id="video"><Linear><Duration>00:00:05</Duration>
<TrackingEvents>${listOf("start", "firstQuartile", "midpoint", "thirdQuartile", "complete").joinToString("") {
            "<Tracking event=\"$it\"><![CDATA[$baseUrl/track/$it]]></Tracking>"
        }}</TrackingEvents>
<VideoClicks><ClickThrough><![CDATA[$baseUrl/track/landing]]></ClickThrough><ClickTracking><![CDATA[$baseUrl/track/click]]></ClickTracking></VideoClicks>
<MediaFiles><MediaFile delivery="progressive" type="video/mp4" width="320" height="240" bitrate="300"><![CDATA[$baseUrl$VIDEO]]></MediaFile></MediaFiles>
</Linear></Creative>
<Creative id="companion"><CompanionAds><Companion width="320" height="480">${if (htmlEndCard) "<HTMLResource><![CDATA[<p>stand-in end card</p>]]></HTMLResource>" else "<StaticResource creativeType=\"image/png\"><![CDATA[$baseUrl$IMAGE]]></StaticResource>"}
<CompanionClickThrough><![CDATA[$baseUrl/track/landing]]></CompanionClickThrough></Companion></CompanionAds></Creative>
</Creatives></InLine></Ad></VAST>"""

    private fun mraidPage() = """<html><head><script src="mraid.js"></script></head>
<body style="margin:0"><a href="$baseUrl/track/landing" onclick="mraid.open('$baseUrl/track/landing'); return false;"><img src="$baseUrl$IMAGE" width="320" height="50"></a>
<img src="$baseUrl/track/impression" width="1" height="1"></body></html>"""

    private fun config() = Config(
        tcf = TCF(
            config_url = "$baseUrl$TCF_CONFIG",
            config_version = 1,
            config_language = "en",
            publisher_country_code = "DE",
            publisher_privacy_policy_url = "$baseUrl$PRIVACY",
            tcf_applies = true,
            purpose_one_treatment = false,
            cmp_version = 1,
            translations_language = "en"
        ),
        log_enabled = true,
        cmp_available = true,
        ad_prefs_button_visible = true
    )

    /** The TCF config: a layer-1 template with its placeholders and links, and a small vendor list. */
    private val tcfJson get() = """{
  "template": "We and our {partners-number} partners store and access information on your device for: {list-of-purposes-and-special-features}See our [privacy policy]({publisher-pp-url}) and [partners]($baseUrl$PRIVACY).",
  "vendors": [1],
  "gvl": {
    "vendorListVersion": 1,
    "tcfPolicyVersion": 4,
    "purposes": {
      "1": {"id": 1, "name": "Store and/or access information on a device", "description": "Cookies and device identifiers."},
      "2": {"id": 2, "name": "Use limited data to select advertising", "description": "Ads based on limited data."}
    },
    "specialPurposes": {"1": {"id": 1, "name": "Ensure security, prevent and detect fraud, and fix errors", "description": "Security."}},
    "features": {"1": {"id": 1, "name": "Match and combine data from other data sources", "description": "Combining data."}},
    "specialFeatures": {"1": {"id": 1, "name": "Use precise geolocation data", "description": "Precise location."}},
    "dataCategories": {"1": {"id": 1, "name": "IP addresses", "description": "Your IP address."}},
    "vendors": {
      "1": {"id": 1, "name": "Stand-in Vendor", "purposes": [1, 2], "legIntPurposes": [], "specialPurposes": [1], "features": [1],
            "specialFeatures": [], "dataCategoryIds": [1], "urls": [{"language": "en", "privacyUrl": "$baseUrl$PRIVACY"}],
            "dataRetention": {"stdRetention": 30}}
    }
  },
  "additionalVendors": {},
  "googleVendors": {}
}"""

    private fun html(body: String) =
        MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>$body</body></html>")

    companion object {
        const val REQUEST_AD = "/ssp.service.v1.SSPService/RequestAd"
        const val GET_ADM = "/ssp.service.v1.SSPService/GetAdm"
        const val CONFIG = "/config.service.v1.ConfigService/GetConfig"
        const val S2S_CLICK = "/s2s_wrapper.service.v1.S2SWrapperService/Click"
        const val TCF_CONFIG = "/tcf/config.json"
        const val VIDEO = "/media/video.mp4"
        const val IMAGE = "/media/image.png"
        const val TEMPLATE = "/media/template.html"
        const val OM_SCRIPT = "/omsdk-v1.js"
        const val LICENSES = "/sdk/android-library-licenses.html"
        const val BILLING = "/billing"
        const val VIEW = "/view"
        const val CLICK = "/click"
        const val PRIVACY = "/privacy"

        /** A bare MP4 container (an ftyp box, no frames). */
        private val MP4 = "AAAAGGZ0eXBpc29tAAACAGlzb21tcDQx".decodeBase64()!!

        /** A 1x1 PNG. */
        private val PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNQSDgAAAHkAUGcFuGgAAAAAElFTkSuQmCC".decodeBase64()!!

        /** The message of a gRPC request body: flag byte, 4-byte length, message (gzipped when the flag is 1). */
        private fun unframe(body: Buffer): ByteString {
            if (body.size < 5) return ByteString.EMPTY
            val compressed = body.readByte().toInt() == 1
            val message = body.readByteString(body.readInt().toLong())
            return if (compressed) GzipSource(Buffer().write(message)).buffer().readByteString() else message
        }

        private fun grpc(message: ByteString) = MockResponse()
            .setHeader("Content-Type", "application/grpc")
            .setBody(Buffer().writeByte(0).writeInt(message.size).write(message))
            .setTrailers(headersOf("grpc-status", "0"))
    }
}
