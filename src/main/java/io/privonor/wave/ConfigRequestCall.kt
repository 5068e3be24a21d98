package io.privonor.wave

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcMethod
import io.privonor.wave.api.config.service.v1.Config
import io.privonor.wave.api.config.service.v1.ConfigRequest

internal class ConfigRequestCall(private val container: ServiceContainer) :
    () -> GrpcCall<ConfigRequest, Config> {

    /**
     * Each invocation builds a fresh GetConfig call and attaches the headers current at that moment
     * as metadata.
     */
    override fun invoke() = withMetadata(
        (container.configService as GrpcClientWrapper).grpcClient.newCall(
            GrpcMethod(
                "/config.service.v1.ConfigService/GetConfig",
                ConfigRequest.ADAPTER,
                Config.ADAPTER
            )
        ),
        container.headers.getHeaders()
    )
}
