/*
 * Reports whether the device has a usable network connection and returns false whenever the state
 * is unknown or the lookup throws.
 */
package io.privonor.wave

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

internal object NetworkUtils {
    fun isNetworkConnected(context: Context): Boolean {
        val connected: Boolean? = try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and up the active network's capabilities are checked, and a network counts
            // only if it uses cellular, Wi-Fi, Ethernet or Bluetooth transport.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                network != null && (network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        network.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            } else {
                // Older releases use the active NetworkInfo, and no active network gives null,
                // which becomes false.
                connectivityManager.activeNetworkInfo?.isConnected
            }
        } catch (exception: Exception) {
            log("tryOptional WARNING", android.util.Log.INFO)
            // Failures go to the error reporter only once WaveContext is initialized; otherwise a
            // setup warning is logged.
            if (WaveContext.isInitialized()) {
                WaveContext.errorReporterLazy.value.report("TRY_OPTIONAL", exception, Severity.WARNING, emptyMap())
            } else {
                warn("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
            null
        }
        return connected ?: false
    }
}
