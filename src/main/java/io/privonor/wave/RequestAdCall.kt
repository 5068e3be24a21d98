package io.privonor.wave

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcMethod
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

internal class RequestAdCall(private val requestContext: AdRequestDependencies) :
    () -> GrpcCall<RequestAdRequest, RequestAdResponse> {

    /**
     * Each invocation builds a fresh RequestAd call and attaches the headers current at that moment
     * as metadata.
     */
    override fun invoke() = withMetadata(
        (requestContext.sspServiceClient as SspServiceGrpcClient).client.newCall(
            GrpcMethod(
                "/ssp.service.v1.SSPService/RequestAd",
                RequestAdRequest.ADAPTER,
                RequestAdResponse.ADAPTER
            )
        ),
        requestContext.headers.getHeaders()
    )
}
