package io.privonor.wave

import android.os.Build
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.sdk.v1.Session

/** The App block of requests: the publisher id, the package, its version and install source. */
internal class SdkInfoInitializer(private val environment: SdkEnvironment) : () -> App {
    override fun invoke(): App {
        val context = environment.context
        val packageInfo = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
        return App(
            ver = packageInfo?.versionName,
            bundle = context.packageName,
            id = environment.privonorManifest.lazyFlags.value,
            version_code = packageInfo?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else @Suppress("DEPRECATION") it.versionCode.toLong() },
            installation_source = environment.sdkUtil.getInstallationSource(),
        )
    }
}

/** The session block of requests: this run's session id. */
internal class PrivonorInfoInitializer(private val environment: SdkEnvironment) : () -> Session {
    override fun invoke(): Session = Session(id = environment.userRepository.currentSessionId())
}
