/*
 * Holds a Wire gRPC client in a class that implements ConfigService.
 */
package io.privonor.wave

import com.squareup.wire.GrpcClient

class GrpcClientWrapper(val grpcClient: GrpcClient): ConfigService
