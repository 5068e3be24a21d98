package io.privonor.wave

import com.squareup.wire.GrpcClient

/**
 * Keeps the GrpcClient visible only inside this module.
 */
class GrpcClientWrapper3(internal val client: GrpcClient) : ClickServiceClient

/** GrpcServiceFactory2's name for the s2s click/view client. */
typealias GrpcClientWrapper2 = GrpcClientWrapper3
