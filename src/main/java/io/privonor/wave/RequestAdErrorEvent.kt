/*
 * Carries an ad request's error tag, exception and optional response, alongside the base session's
 * activity and retry flag.
 */
package io.privonor.wave

import android.app.Activity
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

internal class RequestAdErrorEvent(
    activity: Activity,
    val errorTag: String,
    val exception: Exception,
    isRetryable: Boolean,
    val response: RequestAdResponse?
) : ActivityAdSession(activity, isRetryable)
