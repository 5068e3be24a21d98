package io.privonor.wave

import com.squareup.wire.GrpcMethod
import io.privonor.wave.api.s2s_wrapper.service.v1.ClickRequest
import io.privonor.wave.api.s2s_wrapper.service.v1.ClickResponse

class ClickCallLambda(val api: S2sWrapperClient) : () -> Any? {
    /**
     * The cast throws ClassCastException unless clientProvider is a WaveGrpcClient; call settings
     * are read again on every invocation.
     */
    override fun invoke(): Any? = GrpcCalls.prepare(
        (api.clientProvider as WaveGrpcClient).client
            .newCall(
                GrpcMethod(
                    "/s2s_wrapper.service.v1.S2SWrapperService/Click",
                    ClickRequest.ADAPTER,
                    ClickResponse.ADAPTER
                )
            ),
        api.callSettings.get()
    )
}
