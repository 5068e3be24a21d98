/*
 * Tells whether a package name belongs to the host app by comparing it with the app's own package
 * or process name. isForeignPackage falls back to getCurrentProcessName when no context is
 * available. Lookup failures are reported and end as null rather than thrown.
 */
package io.privonor.wave

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build

internal object PackageUtils {

    fun isForeignPackage(fqPackageName: String): Boolean {
        // This is a prefix test, so "javax" and "androidx" also count as foreign.
        if (fqPackageName.startsWith("java") || fqPackageName.startsWith("android")) {
            return true
        }

        val currentPackageName = try {
            if (WaveContext.isInitialized()) {
                WaveContext.getApplicationContext()?.packageName ?: getCurrentProcessName()
            } else {
                getCurrentProcessName()
            }
        } catch (e: Exception) {
            Logger2.log("tryOptional WARNING", android.util.Log.INFO)
            if (WaveContext.isInitialized()) {
                WaveContext.sentryReport.value.report("TRY_OPTIONAL", e, LogLevel.WARNING, emptyMap())
            } else {
                Logger2.logMessage("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
            null
        }

        // If the app's name cannot be found, the package is treated as not foreign.
        currentPackageName ?: return false

        // This is a substring test. With the app "com.example.app", "com.example.app.ui" gives
        // false and "okhttp3" gives true.
        return currentPackageName !in fqPackageName
    }

    @SuppressLint("PrivateApi")
    fun getCurrentProcessName(): String? {
        // On Android P (API 28) and later, a public API gives the process name. On older versions
        // it is read by reflection from ActivityThread.
        val currentProcessName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val currentProcessNameMethod = activityThreadClass.getDeclaredMethod(
                    "currentProcessName"
                )
                // If the reflected call returns null, the cast throws and the catch below turns it
                // into null.
                currentProcessNameMethod.invoke(null) as String
            } catch (e: Exception) {
                Logger2.log("tryOptional WARNING", android.util.Log.INFO)
                if (WaveContext.isInitialized()) {
                    WaveContext.sentryReport.value.report("TRY_OPTIONAL", e, LogLevel.WARNING, emptyMap())
                } else {
                    Logger2.logMessage("Please make sure you call PrivonorWave.initialize(applicationContext);")
                }
                null
            }
        }

        currentProcessName ?: return null

        // Drops a ":suffix" process qualifier, so "com.example.app:remote" becomes
        // "com.example.app".
        return currentProcessName.split(":").getOrNull(0)
    }
}
