/*
 * Sends HTTP requests through an OkHttpClient that clientLazy builds on first use. executeRequest
 * blocks until the Response arrives. enqueueRequest builds a request with an optional body and
 * User-Agent, then hands it and its callbacks to ioExecutor.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import io.privonor.wave.threading.ioExecutor
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class HttpClientHost(
    context: Application,
    httpClient: OkHttpClient
) {
    val context: Context = context
    val httpClient: OkHttpClient = httpClient
    /**
     * Created once by CachedHttpClientFactory from this host, then reused for every request.
     */
    val clientLazy = lazy(CachedHttpClientFactory(this))

    fun executeRequest(
        url: String,
        headers: Map<String, String> = emptyMap(),
        method: String = "GET"
    ): Response {
        // No body is sent, so OkHttp throws for methods that require one, such as POST.
        val request = Request.Builder()
            .method(method, null)
            .url(url)
            .headers(headers.toHeaders())
            .build()

        return clientLazy.value.newCall(request).execute()
    }

    /**
     * By default, both the response and any failure are ignored.
     */
    fun enqueueRequest(
        method: String = "GET",
        url: String,
        body: String? = null,
        userAgent: String? = null,
        headers: Map<String, String> = emptyMap(),
        onResponse: (Response) -> Unit = IgnoreResponseCallback,
        onFailure: (Exception) -> Unit = ExceptionIgnoringLambda
    ) {
        val request = Request.Builder()
            .method(method, body?.toRequestBody())
            .url(url)
            .headers(headers.toHeaders())
            .apply {
                // This is added after headers(), which replaces every header, so the User-Agent is
                // not lost.
                if (userAgent != null) {
                    addHeader("User-Agent", userAgent)
                }
            }
            .build()

        ioExecutor(
            ExecuteHttpCallTask(
                this,
                request,
                onResponse,
                onFailure
            )
        )
    }
}

internal typealias NetworkRequester = HttpClientHost
