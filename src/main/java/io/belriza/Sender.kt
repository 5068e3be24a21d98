/*
 * post() encodes the body with the Formatter, posts it to environment.apiUrl plus path with the
 * tracking headers, and maps the status code to a result or an exception. retrying wraps such
 * calls and repeats them after any failure the ErrorClassifier doesn't call unrecoverable. After
 * shutdown(), each later post throws NetworkShutdownException, while a post already past that
 * check runs to its end.
 */
package io.belriza

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Posts JSON to the attribution server. Answers: 2xx gives the body, 4xx BadResponseException,
 * anything else (no connection, 5xx) NetworkProblemException. HTTPS connections are pinned.
 */
internal class Sender(
    private val environment: Environment,
    private val trackingId: String,
    private val trackingToken: String,
    private val formatter: Formatter
) {
    /**
     * Volatile, so a shutdown() on one thread is seen by posts on others.
     */
    @Volatile
    private var shutdown = false
    /**
     * Created on first use, which happens only for an HTTPS connection.
     */
    private val pinning by lazy { CertificatePinningManager() }

    fun post(path: String, body: JSONEncodable): JSONObject {
        if (shutdown) throw NetworkShutdownException()
        val bytes = body.toJSON(formatter).toString().toByteArray()
        val connection = try {
            URL(environment.apiUrl + path).openConnection() as HttpURLConnection
        } catch (e: IOException) {
            throw NetworkProblemException(e)
        }
        try {
            // Pinning is prepared before the request is sent and verified after the response code
            // has arrived.
            if (connection is HttpsURLConnection) pinning.prepareConnection(connection)
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("X-Tracking-Id", trackingId)
            connection.setRequestProperty("X-Tracking-Token", trackingToken)
            connection.outputStream.use { it.write(bytes) }
            val code = connection.responseCode
            if (connection is HttpsURLConnection) pinning.verifyConnection(connection)
            if (code in 400..499) {
                // errorStream may be null, and then the message is empty.
                throw BadResponseException(code, connection.errorStream?.bufferedReader()?.use { it.readText() }.orEmpty())
            }
            // E.g. 302 and 503 both end here.
            if (code !in 200..299) throw NetworkProblemException("HTTP $code from $path")
            val answer = connection.inputStream.bufferedReader().use { it.readText() }
            // A blank 2xx body gives an empty JSONObject. A body that isn't JSON throws
            // JSONException, which isn't an IOException, so it isn't turned into
            // NetworkProblemException.
            return if (answer.isBlank()) JSONObject() else JSONObject(answer)
        } catch (e: IOException) {
            throw NetworkProblemException(e)
        } finally {
            // Runs on every path, including when an exception is thrown.
            connection.disconnect()
        }
    }

    fun shutdown() {
        shutdown = true
    }

    private companion object {
        /**
         * 15 seconds, used for both connecting and reading.
         */
        const val TIMEOUT_MS = 15_000
    }
}

/**
 * Runs block until it succeeds, waiting delayMs after each failure the classifier finds
 * recoverable; an unrecoverable one is thrown.
 */
internal suspend fun <T> retrying(classifier: ErrorClassifier, delayMs: Long, logger: Logger, name: String, block: suspend () -> T): T {
    while (true) {
        try {
            return block()
        } catch (e: Throwable) {
            // Cancellation is rethrown so that cancelling the coroutine ends the loop instead of
            // retrying.
            if (e is kotlinx.coroutines.CancellationException || classifier.unrecoverable(e)) throw e
            logger.info("$name failed, retrying in $delayMs ms: $e")
            // There is no limit on attempts: the loop ends only on success, cancellation or an
            // unrecoverable error.
            delay(delayMs)
        }
    }
}
