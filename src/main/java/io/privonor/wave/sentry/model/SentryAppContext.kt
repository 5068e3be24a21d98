/*
 * Holds the app part of the context as six nullable strings, each serialized under the snake_case
 * name given by its ProtoFieldOption; the secondary constructor fills all six from one DeviceInfo2
 * provider.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.DeviceInfo2
import io.privonor.wave.GenerateAdapter
import io.privonor.wave.ProtoFieldOption

@GenerateAdapter
internal data class SentryAppContext(
    @ProtoFieldOption(name = "device_app_hash") val deviceAppHash: String?,
    @ProtoFieldOption(name = "build_type") val buildType: String?,
    @ProtoFieldOption(name = "app_identifier") val appIdentifier: String?,
    @ProtoFieldOption(name = "app_name") val appName: String?,
    @ProtoFieldOption(name = "app_version") val appVersion: String?,
    @ProtoFieldOption(name = "app_build") val appBuild: String?
) {
    /**
     * Maps provider properties to fields; buildType takes environmentLabel and appBuild takes
     * environment, so field and source names do not match one to one.
     */
    constructor(provider: DeviceInfo2) : this(
        deviceAppHash = provider.androidId,
        buildType = provider.environmentLabel,
        appIdentifier = provider.packageName,
        appName = provider.applicationName,
        appVersion = provider.appVersionName,
        appBuild = provider.environment
    )
}
