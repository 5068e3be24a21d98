/*
 * Reads the app's first install time from PackageManager for the app's own package and wraps it in
 * InstallInfo.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

/** The app's first install time, in epoch milliseconds. */
data class InstallInfo(val value: Long)

class PackageInstallInfoProvider(context: Application) {

    private val context: Context = context

    fun getInstallInfo(): InstallInfo? {
        val packageName = context.packageName
        val packageManager = context.packageManager

        return try {
            // Flags 0: only the basic package info is needed for firstInstallTime.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            InstallInfo(packageInfo.firstInstallTime)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
