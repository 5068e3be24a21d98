/*
 * Wraps a Wire GrpcClient as an AdRequestService, and UserStatisticsGrpcClient is just another
 * name for that same class.
 */
package io.privonor.wave

import com.squareup.wire.GrpcClient

class GrpcClientService(val client: GrpcClient) : AdRequestService

internal typealias UserStatisticsGrpcClient = GrpcClientService
