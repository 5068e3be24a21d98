/*
 * Builds a fresh gRPC call to the SSP GetAdm method with the generated request and response
 * adapters, and attaches the current headers as metadata.
 */
package io.privonor.wave

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcMethod
import io.privonor.wave.api.ssp.service.v1.GetAdmRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

internal class GetAdmCall(private val channel: RequestContext) :
    () -> GrpcCall<GetAdmRequest, RequestAdResponse> {

    /**
     * The cast requires the client to be an SspServiceGrpcClient; headers are read again on each
     * invocation.
     */
    override fun invoke() = withMetadata(
        (channel.sspServiceClient as SspServiceGrpcClient).client.newCall(
            GrpcMethod(
                "/ssp.service.v1.SSPService/GetAdm",
                GetAdmRequest.ADAPTER,
                RequestAdResponse.ADAPTER
            )
        ),
        channel.headers.getHeaders()
    )
}
