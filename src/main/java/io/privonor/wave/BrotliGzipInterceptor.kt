/*
 * Decodes br and gzip response bodies in an OkHttp chain, but only for requests that already carry
 * an Accept-Encoding header. Responses with no body, no Content-Encoding or any other encoding
 * pass through unchanged. Otherwise the body is wrapped in a streaming decoder, and the encoding
 * and length headers are dropped.
 */
package io.privonor.wave

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.promisesBody
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream

internal class BrotliGzipInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder()
            .build()

        if (originalRequest.header("Accept-Encoding") != null) {
            var response = chain.proceed(newRequest)
            if (!response.promisesBody()) return response

            val responseBody = response.body ?: return response

            val encoding = response.header("Content-Encoding") ?: return response
            log("BrotliCompressionInterceptor#unCompress: encoding: $encoding")

            val decompressedSource = when {
                encoding.equals("br", ignoreCase = true) ->
                    (BrotliInputStream(responseBody.source().inputStream())).source().buffer()

                encoding.equals("gzip", ignoreCase = true) ->
                    GzipSource(responseBody.source()).buffer()

                else -> return response
            }

            // Content-Length is removed and the body length is given as -1 because the decoded
            // size is unknown until the stream is read, and the old value would describe the
            // compressed bytes.
            val decompressedResponse = response.newBuilder()
                .removeHeader("Content-Encoding")
                .removeHeader("Content-Length")
                .body(decompressedSource.asResponseBody(responseBody.contentType(), -1L))
                .build()

            response = decompressedResponse
            return response
        } else {
            return chain.proceed(newRequest)
        }

    }
}
