/*
 * Response callback that discards the OkHttp response it receives and does nothing.
 */
package io.privonor.wave

import okhttp3.Response

internal object IgnoreResponseCallback : (Response) -> Unit {
    override fun invoke(p1: Response) = Unit
}
