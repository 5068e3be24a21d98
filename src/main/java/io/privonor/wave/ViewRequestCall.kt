package io.privonor.wave

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import io.privonor.wave.api.s2s_wrapper.service.v1.ViewRequest

/**
 * Each invoke builds a new call to the View method with headers read at that moment.
 * clickServiceClient must be a GrpcClientWrapper3 or the cast throws.
 */
internal class ViewRequestCall(private val holder: AdClickHandler) : () -> GrpcCall<ViewRequest, Unit> {
    override fun invoke(): GrpcCall<ViewRequest, Unit> = withMetadata(
        (holder.clickServiceClient as GrpcClientWrapper3).client.newCall(
            GrpcMethod(
                "/s2s_wrapper.service.v1.S2SWrapperService/View",
                ViewRequest.ADAPTER,
                ProtoAdapter.EMPTY
            )
        ),
        holder.headers.getHeaders()
    )
}
