/*
 * Wraps a GrpcClient as a ReportService; InspectGrpcClient is an alias.
 */
package io.privonor.wave

import com.squareup.wire.GrpcClient

internal class GrpcClientHolder(val client: GrpcClient) : ReportService

internal typealias InspectGrpcClient = GrpcClientHolder
