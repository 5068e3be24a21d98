package io.privonor.wave

import android.app.Application
import android.os.Build
import io.privonor.wave.api.shared.app.v1.InstallationSource

/**
 * Retrieves information about the application's installation source.
 * This class provides methods to get details about where the app was installed from,
 * such as the package name of the installer and, on API 30+, the initiating and
 * originating packages.
 *
 * @property context The application context used to access the PackageManager.
 */
class InstallationSourceProvider(private val context: Application) {

    /**
     * Attempts to retrieve information about the installation source of the application.
     * This method handles different retrieval strategies based on the Android API level
     * (newer methods for API 30+, and a fallback for older versions).
     * Any exception during this process is caught, logged and, once the SDK is initialized,
     * reported, returning null in case of failure.
     *
     * @return An [InstallationSource] object containing details about the installer,
     * or `null` if the information could not be retrieved.
     */
    fun getInstallationSource(): InstallationSource? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val installSourceInfo = context.packageManager.getInstallSourceInfo(context.packageName)
            // packageSource exists only from API 33, so it stays null on API 30 to 32.
            val packageSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                installSourceInfo.packageSource
            } else null
            InstallationSource(
                installSourceInfo.installingPackageName,
                installSourceInfo.initiatingPackageName,
                installSourceInfo.originatingPackageName,
                packageSource
            )
        } else {
            @Suppress("DEPRECATION") InstallationSource(
                context.packageManager.getInstallerPackageName(context.packageName)
            )
        }
    } catch (e: Exception) {
        WaveLogger.warn("tryOptional WARNING")
        if (WaveContext.isInitialized()) {
            WaveContext.errorReporter.report("TRY_OPTIONAL", e, ErrorSeverity.WARNING, emptyMap())
        } else {
            WaveLogger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
        }
        null
    }

    /**
     * Returns an empty string when the version name is missing or the lookup throws; never null.
     */
    fun getAppVersionName(): String {
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            WaveLogger.warn("tryOptional WARNING")
            null
        }
        return versionName.orEmpty()
    }
}

/** DeviceInfoSourceFactory's name for the installation source, built on the application context. */
typealias DeviceInfoSource = InstallationSourceProvider
