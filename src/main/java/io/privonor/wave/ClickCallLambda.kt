package io.privonor.wave

import com.squareup.wire.GrpcMethod
import io.privonor.wave.api.s2s_wrapper.service.v1.ClickRequest
import io.privonor.wave.api.s2s_wrapper.service.v1.ClickResponse

class ClickCallLambda(val api: AdClickHandler) : () -> Any? {
    /**
     * The cast throws ClassCastException unless clickServiceClient is a GrpcClientWrapper3; the
     * headers are read again on every invocation.
     */
    override fun invoke(): Any? = withMetadata(
        (api.clickServiceClient as GrpcClientWrapper3).client
            .newCall(
                GrpcMethod(
                    "/s2s_wrapper.service.v1.S2SWrapperService/Click",
                    ClickRequest.ADAPTER,
                    ClickResponse.ADAPTER
                )
            ),
        api.headers.getHeaders()
    )
}
