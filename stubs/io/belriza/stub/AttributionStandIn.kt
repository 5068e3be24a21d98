// Stands in for the attribution server of io.belriza: a plain HTTP server on this machine's
// loopback that answers /attribution, /events, /logs and /integrity from what it was sent, and
// records every request. Point the SDK at it with BelriZa.environment = standIn.environment().
package io.belriza.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.belriza.Environment
import io.belriza.Formatter
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class AttributionStandIn : AutoCloseable {
    /** A request as the stand-in got it: its path and JSON body. */
    class Request(val path: String, val body: JSONObject)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /** Path to the HTTP status to answer its next request with; 0 drops the connection. */
    private val failures = CopyOnWriteArrayList<Pair<String, Int>>()
    private val held = CopyOnWriteArrayList<String>()
    private val released = CountDownLatch(1)
    val requests = CopyOnWriteArrayList<Request>()

    fun start(): AttributionStandIn {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
        return this
    }

    val url: String get() = "http://127.0.0.1:" + server.address.port

    /** Both hosts on this stand-in: the API at its root, affiliate links under /link. */
    fun environment(): Environment = Environment(url, "$url/link")

    /** The next request to path gets this HTTP status instead of its answer. */
    fun failNext(path: String, status: Int) {
        failures.add(path to status)
    }

    /**
     * The next requests to path have their connection dropped before any answer. The JDK's
     * HttpURLConnection sends a POST again once on its own when that happens.
     */
    fun disconnectNext(path: String, times: Int) {
        repeat(times) { failures.add(path to 0) }
    }

    /**
     * The next request to path is recorded, then answered only after release() (at most 10 s); the
     * server answers nothing else meanwhile.
     */
    fun holdNext(path: String) {
        held.add(path)
    }

    fun release() = released.countDown()

    /** How many of the failures set with failNext and disconnectNext are still to come. */
    fun pendingFailures(): Int = failures.size

    fun requests(path: String): List<JSONObject> = requests.filter { it.path == path }.map { it.body }

    override fun close() {
        server.stop(0)
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val text = exchange.requestBody.bufferedReader().readText()
        val body = if (text.isBlank()) JSONObject() else JSONObject(text)
        val headers = exchange.requestHeaders
        if (headers.getFirst("X-Tracking-Id").isNullOrEmpty() || headers.getFirst("X-Tracking-Token").isNullOrEmpty()) {
            return send(exchange, 401, null)
        }
        failures.firstOrNull { it.first == path }?.let {
            failures.remove(it)
            // Closing without a status line drops the connection: the client sees an IOException.
            return if (it.second == 0) kotlin.Unit else send(exchange, it.second, null)
        }
        requests.add(Request(path, body))
        if (held.remove(path)) released.await(10, TimeUnit.SECONDS)
        when (path) {
            "/attribution" -> send(exchange, 200, attribution(body))
            "/events", "/logs", "/integrity" -> send(exchange, 200, JSONObject())
            else -> send(exchange, 404, null)
        }
    }

    private fun send(exchange: HttpExchange, status: Int, body: JSONObject?) {
        val bytes = body?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * A user id of its own for a new user, the ids sent back for a known one; a deep link's
     * "campaign" query parameter names the campaign, and the link comes back as retargeting.
     */
    private fun attribution(request: JSONObject): JSONObject {
        val user = request.getJSONObject("user")
        val known = user.has("userId")
        val deepLink = request.getJSONObject("parameters").optString("deepLink").takeIf { it.isNotEmpty() }
        val query = deepLink?.let { query(it) }.orEmpty()
        val campaign = query["campaign"]
        val result = JSONObject()
            .put("userId", if (known) user.getString("userId") else UUID.randomUUID().toString())
            .put("installId", user.optString("installId").ifEmpty { UUID.randomUUID().toString() })
            .put("userType", if (known) "returning" else "new")
            .put("campaign", JSONObject().put("id", if (campaign == null) 0 else 1).put("name", campaign ?: "organic")
                .put("type", if (deepLink == null) "install" else "retargeting").put("isOrganic", campaign == null))
            .put("type", if (known) "reattribution" else "install")
            .put("channel", JSONObject().put("id", 0).put("name", if (deepLink == null) "organic" else "deeplink").put("isIncent", false))
            .put("network", JSONObject().put("id", 0).put("name", "organic"))
            .put("createdAt", Formatter().formatDateMilliseconds(Date()))
            .put("redownload", false)
            .put("testGroup", 1)
            .put("sdkConfig", JSONObject().put("log", JSONObject()
                .put("logPercentage", JSONObject().put("info", 0).put("error", 100).put("metric", 100))))
        if (deepLink != null) {
            result.put("retargeting", JSONObject().put("url", deepLink).put("attributes", JSONObject(query)))
        }
        return result
    }

    private fun query(link: String): Map<String, String> {
        return URI(link).rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val parts = it.split("=", limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }
    }
}
