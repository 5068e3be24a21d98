/*
 * Classifies the current connection as Wi-Fi, as mobile with a generation level, or as unknown.
 * Construction registers telephony listeners. onDisplayInfoChanged records whether the display
 * info reports NR non-standalone, and getMobileNetworkType uses that to report such LTE as level
 * FIVE. getConnectionType picks the active transport and, for mobile, asks getMobileNetworkType
 * for the level. Each query catches its own exceptions: a SecurityException is ignored silently,
 * any other exception is reported through ServiceLocator once it is initialised, and the result
 * falls back to unknown.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.telephony.PhoneStateListener
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import io.privonor.wave.threading.cpuExecutor
import java.util.concurrent.TimeUnit

class NetworkTypeMonitor(val context: Application) {
    /**
     * Each dependency is built on first use by a factory given this monitor. If telephonyManager
     * is null, registration does nothing and the mobile type is unknown.
     */
    private val telephonyManager by lazy(TelephonyManagerProvider(this))
    private val telephonyCallback by lazy(TelephonyCallbackFactory(this))
    private val phoneStateListener by lazy(CpuWorkerFactory(this))

    /**
     * Stays false until onDisplayInfoChanged runs on Android R or newer, and is read only for LTE.
     */
    private var isNrNsa: Boolean = false

    init {
        registerListeners()
    }

    fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        if (SDK_INT >= Build.VERSION_CODES.R) {
            // The comparison counts NR_NSA and every override constant above it as non-standalone
            // 5G. Older SDK levels leave the flag untouched.
            isNrNsa = telephonyDisplayInfo.overrideNetworkType >= TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
        }
    }

    fun getMobileNetworkType(): ConsentLevel {
        val expectedExceptions = listOf(SecurityException::class.java)
        val dataNetworkType = try {
            telephonyManager?.let {
                // dataNetworkType needs API N, so earlier versions fall back to the deprecated
                // networkType.
                if (SDK_INT >= Build.VERSION_CODES.N) {
                    it.dataNetworkType
                } else {
                    it.networkType
                }
            }
        } catch (e: Exception) {
            // Only exceptions other than the expected ones are reported
            if (expectedExceptions.none { it.isAssignableFrom(e.javaClass) }) {
                if (ServiceLocator.isInitialized()) {
                    ServiceLocator.sentryReport.report("TRY_OPTIONAL", e, LogLevel.WARNING, emptyMap())
                } else {
                    SdkLogger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
                }
            }
            null
        }

        // Maps radio technologies to levels: for example EDGE gives TWO, HSPA gives THREE and NR
        // gives FIVE. Unlisted codes, a null manager or a failed lookup give UNKNOWN.
        return when (dataNetworkType) {
            null -> ConsentLevel.UNKNOWN
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GSM -> ConsentLevel.TWO

            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> ConsentLevel.THREE

            TelephonyManager.NETWORK_TYPE_LTE -> {
                // LTE is raised to FIVE only when the latest display info reported NR
                // non-standalone; otherwise it is FOUR.
                return if (isNrNsa) {
                    ConsentLevel.FIVE
                } else {
                    ConsentLevel.FOUR
                }
            }

            TelephonyManager.NETWORK_TYPE_IWLAN,
            19 /* LTE_CA, hidden in the SDK */ -> ConsentLevel.FOUR

            TelephonyManager.NETWORK_TYPE_NR -> ConsentLevel.FIVE
            else -> ConsentLevel.UNKNOWN
        }
    }

    /**
     * On Android S and newer the callback runs on the CPU executor, on R the deprecated listener
     * is used, and older versions register nothing. An exception during registration also skips
     * queuing ListenerRefreshTask.
     */
    fun registerListeners() {
        val expectedExceptions = listOf(SecurityException::class.java)
        try {
            if (SDK_INT >= Build.VERSION_CODES.S) {
                telephonyManager?.registerTelephonyCallback(cpuExecutor(), telephonyCallback)
            } else if (SDK_INT >= Build.VERSION_CODES.R) {
                @Suppress("DEPRECATION")
                telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED)
            }

            cpuExecutor(1, TimeUnit.MINUTES, ListenerRefreshTask(this))
        } catch (e: Exception) {
            if (expectedExceptions.none { it.isAssignableFrom(e.javaClass) }) {
                if (ServiceLocator.isInitialized()) {
                    ServiceLocator.sentryReport.report("TRY_OPTIONAL", e, LogLevel.WARNING, emptyMap())
                } else {
                    SdkLogger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
                }
            }
        }
    }

    /**
     * Removes whichever listener the SDK level uses, then registers again. A call therefore acts
     * as a full re-registration, including another ListenerRefreshTask.
     */
    fun unregisterListeners() {
        if (SDK_INT >= Build.VERSION_CODES.S) {
            telephonyManager?.unregisterTelephonyCallback(telephonyCallback)
        } else if (SDK_INT >= Build.VERSION_CODES.R) {
            telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }

        registerListeners()
    }

    fun getConnectionType(): BaseHolder {
        val expectedExceptions = listOf(SecurityException::class.java)
        val connectionType = try {
            // run lets return@run yield UnknownValue early without leaving the method, so the
            // outer fallback still applies.
            run<NetworkTypeMonitor, BaseHolder> {
                val connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                // From Q on, the active network's capabilities decide. Cellular is checked before
                // Wi-Fi, so a network reporting both counts as mobile.
                if (SDK_INT >= Build.VERSION_CODES.Q) {
                    val network = connectivityManager.activeNetwork ?: return@run UnknownValue.INSTANCE
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return@run UnknownValue.INSTANCE
                    return@run when {
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> MobileNetworkInfo(getMobileNetworkType())
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WifiNetwork.INSTANCE
                        else -> UnknownValue.INSTANCE
                    }
                } else {
                    // Before Q, the deprecated NetworkInfo type is used. Any type other than
                    // mobile or Wi-Fi gives unknown.
                    @Suppress("DEPRECATION")
                    val networkInfo = connectivityManager.activeNetworkInfo ?: return@run UnknownValue.INSTANCE
                    return@run when (networkInfo.type) {
                        ConnectivityManager.TYPE_MOBILE -> MobileNetworkInfo(getMobileNetworkType())
                        ConnectivityManager.TYPE_WIFI -> WifiNetwork.INSTANCE
                        else -> UnknownValue.INSTANCE
                    }
                }
            }
        } catch (e: Exception) {
            if (expectedExceptions.none { it.isAssignableFrom(e.javaClass) }) {
                if (ServiceLocator.isInitialized()) {
                    ServiceLocator.sentryReport.report("TRY_OPTIONAL", e, LogLevel.WARNING, emptyMap())
                } else {
                    SdkLogger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
                }
            }
            null
        }
        // A caught exception leaves null here, which also becomes UnknownValue.
        return connectionType ?: UnknownValue.INSTANCE
    }
}
