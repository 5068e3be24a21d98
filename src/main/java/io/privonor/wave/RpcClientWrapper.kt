/*
 * Pairs a Wire GrpcClient with WireApiService; SspServiceGrpcClient aliases it.
 */
package io.privonor.wave

import com.squareup.wire.GrpcClient

class RpcClientWrapper(val client: GrpcClient) : WireApiService

internal typealias SspServiceGrpcClient = RpcClientWrapper
