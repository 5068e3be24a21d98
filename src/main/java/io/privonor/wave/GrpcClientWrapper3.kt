package io.privonor.wave

import com.squareup.wire.GrpcClient

/**
 * Keeps the GrpcClient visible only inside this module.
 */
class GrpcClientWrapper3(internal val client: GrpcClient) : ClickServiceClient
