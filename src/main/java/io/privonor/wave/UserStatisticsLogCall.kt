/*
 * Builds a Wire gRPC call for the UserStatisticsService Log method, which sends an Event and
 * expects an empty response.
 */
package io.privonor.wave

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import io.privonor.wave.api.user_statistics.service.v1.Event

internal class UserStatisticsLogCall(
    private val owner: UserStatisticsRepository,
) : () -> GrpcCall<Event, Unit> {
    /**
     * The cast throws ClassCastException unless the owner's client is a UserStatisticsGrpcClient;
     * headers are rebuilt for each new call.
     */
    override fun invoke(): GrpcCall<Event, Unit> =
        (owner.userStatisticsServiceClient as UserStatisticsGrpcClient)
            .client
            .newCall(
                GrpcMethod(
                    "/user_statistics.service.v1.UserStatisticsService/Log",
                    Event.ADAPTER,
                    ProtoAdapter.EMPTY
                )
            )
            .withMetadata(owner.headers.build())
}
