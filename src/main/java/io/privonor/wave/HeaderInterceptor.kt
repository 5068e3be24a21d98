/*
 * OkHttp interceptor that passes each request on unchanged.
 */
package io.privonor.wave

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		return chain.proceed(chain.request())
	}
}
