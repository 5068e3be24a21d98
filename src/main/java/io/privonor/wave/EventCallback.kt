/*
 * Logs the outcome of an asynchronous gRPC event call under the event's name. On success it also
 * logs the placement id from the ad response it was built with.
 */
package io.privonor.wave

import com.squareup.wire.GrpcCall

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

import java.io.IOException

internal class EventCallback<S : Any>(
    private val eventName: String,
    private val response: RequestAdResponse
) : GrpcCall.Callback<S, Unit> {

    override fun onFailure(call: GrpcCall<S, Unit>, exception: IOException) {
        // The exception is dropped here; only the event name reaches the log.
        Logger.e("Failure trying to send an event: $eventName", android.util.Log.INFO)
    }

    override fun onSuccess(call: GrpcCall<S, Unit>, result: Unit) {
        Logger.d("Successful Event: $eventName placement: ${response.placement.id}")
    }
}
