/*
 * Gathers device, battery, display, Bluetooth, telephony and installed-app readings from the
 * Application context, and each property computes its value afresh on every access. Most reads run
 * inside tryOptional, which turns any exception into null and reports it when WaveContext is
 * initialized, so callers get a fallback such as an empty string, 0 or false instead of a crash.
 * Both Bluetooth properties first pass a gate built from hasDeclaredPermission and
 * isPermissionGranted, using the permission that matches the API level. screenSize and isTablet
 * are not wrapped, so their exceptions reach the caller.
 */
package io.privonor.wave

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Rect
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.core.app.ActivityCompat
import androidx.core.telephony.TelephonyManagerCompat

class DeviceInfoProvider(val context: Application, val connectivityUtil: NetworkTypeMonitor) {
    /**
     * Created on first use and then reused; screenSize is its reader here.
     */
    val windowManager by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
    /**
     * as? yields null when the service is absent, so any reader must handle a null manager.
     */
    val telephonyManager by lazy {
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager}
    val bluetoothManager by lazy { context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager}

    /**
     * Read without an instance; densityDpi comes from the system-wide Resources rather than from
     * this context.
     */
    companion object {
        val manufacturer: String get() = Build.MANUFACTURER

        val densityDpi: Int get() = Resources.getSystem().displayMetrics.densityDpi
    }


    /**
     * Empty string when the lookup returns null or throws.
     */
    val androidId: String
        get() = tryOptional {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } ?: ""

    /**
     * First value is the battery capacity in percent, second the BatteryManager status code; -1
     * marks either one as unknown, and the pair itself is null only when an exception is caught.
     */
    val batteryLevelAndStatus: Pair<Int, Int>?
        get() = tryOptional {
            val batteryManager =
                context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            val batteryLevel = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
            // BATTERY_PROPERTY_STATUS is only read from API 26; older releases take EXTRA_STATUS
            // from the sticky ACTION_BATTERY_CHANGED broadcast, which registerReceiver with a null
            // receiver returns without registering anything.
            val status : Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
            } else {
                context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            }
            // Example: 80 percent capacity and no readable status gives 80 to -1.
            batteryLevel to (status ?: -1)
        }

    /**
     * Empty string when the default WebView user agent cannot be read.
     */
    val userAgent: String
        get() = tryOptional {
            WebSettings.getDefaultUserAgent(context)
        } ?: ""

    /**
     * Attempted only below Android 10 (Q); from Q on the value is an empty string. A
     * SecurityException yields an empty string without being reported, while other exceptions are
     * reported.
     */
    val imei: String
        get() = tryOptional(listOf(SecurityException::class.java)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
                    ?.let { TelephonyManagerCompat.getImei(it) }
            } else {
                ""
            }
        } ?: ""

    /**
     * The gate reads as: on S (API 31) and later check BLUETOOTH_CONNECT, on earlier releases
     * check BLUETOOTH; each half of the && is true outside its own API range.
     */
    val pairedBluetoothDeviceCount: Int
        get() = tryOptional {
            // The permission for this release must be declared in the manifest and granted at
            // runtime. Otherwise the count is 0.
            if (
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || hasDeclaredPermission(Manifest.permission.BLUETOOTH_CONNECT) &&
                isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)) &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || hasDeclaredPermission(Manifest.permission.BLUETOOTH) &&
                isPermissionGranted(Manifest.permission.BLUETOOTH))
            ) {
                val bluetoothAdapter =
                    (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
                // A missing adapter or a null bonded set gives null, which the outer ?: turns into
                // 0.
                bluetoothAdapter?.bondedDevices?.size
            } else 0
        } ?: 0

    /**
     * Returns width to height in pixels. From R (API 30) it uses the maximum window bounds;
     * earlier it uses the display's real metrics.
     */
    val screenSize: Pair<Int, Int>
        get() {
            val metrics: Rect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.maximumWindowMetrics.bounds
            } else {
                val display = DisplayMetrics()
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getRealMetrics(display)
                // Building a Rect at the origin lets both branches share width() and height(); for
                // example 1080 by 2400 pixels gives 1080 to 2400.
                Rect(0, 0, display.widthPixels, display.heightPixels)
            }
            return metrics.width() to metrics.height()
        }

    /**
     * Same gate as pairedBluetoothDeviceCount, but with no fallback: null means an exception or no
     * adapter, and false means the gate failed or the adapter is not on.
     */
    val isBluetoothEnabled: Boolean?
        get() = tryOptional {
            if (
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || hasDeclaredPermission(Manifest.permission.BLUETOOTH_CONNECT) &&
                isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)) &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || hasDeclaredPermission(Manifest.permission.BLUETOOTH) &&
                isPermissionGranted(Manifest.permission.BLUETOOTH))
            ) {
                val bluetoothAdapter =
                    (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
                // Only STATE_ON counts, so turning-on and turning-off states read as false.
                bluetoothAdapter?.let { it.state == BluetoothAdapter.STATE_ON }
            } else false
        }

    /**
     * Also false when PowerManager is unavailable or the read throws.
     */
    val isPowerSaveMode: Boolean
        get() = tryOptional {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            powerManager?.isPowerSaveMode
        } ?: false

    /**
     * This resource read is not guarded, so a Resources.NotFoundException would reach the caller.
     */
    val isTablet: Boolean
        get() = context.resources.getBoolean(R.bool.privonor_isTablet)

    /**
     * User apps come first and system apps second, split on FLAG_SYSTEM; from Android 11 the list
     * covers only packages visible to this app, and any failure gives 0 to 0.
     */
    val installedAppCounts: Pair<Int, Int>
        get() = tryOptional {
            // TIRAMISU (API 33) needs the flags-object overload; older releases use the int-flags
            // form.
            val packages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getInstalledApplications(PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
            } else {
                context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            }

            var userAppCount = 0
            var systemAppCount = 0
            packages.forEach {
                // Example: a package with FLAG_SYSTEM set makes the masked value nonzero and goes
                // to systemAppCount.
                if ((it.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                    userAppCount++
                } else {
                    systemAppCount++
                }
            }
            userAppCount to systemAppCount
        } ?: (0 to 0)

    /**
     * Counts listed packages whose installer is the Play Store package; a single failing lookup,
     * such as NameNotFoundException for a package removed during the scan, turns the whole count
     * into 0.
     */
    val playStoreInstalledCount: Int
        get() = tryOptional {
            val packages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getInstalledApplications(
                    PackageManager.ApplicationInfoFlags.of(
                        PackageManager.GET_META_DATA.toLong()
                    )
                )
            } else {
                context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            }

            packages.count {
                // getInstallSourceInfo exists from R (API 30); earlier releases use
                // getInstallerPackageName. A null installer never matches.
                val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.packageManager.getInstallSourceInfo(it.packageName).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getInstallerPackageName(it.packageName)
                }
                "com.android.vending" == installer
            }
        } ?: 0


    /**
     * Checks only what this app's manifest requests, not whether it is granted; false when the
     * permission is absent or the lookup throws.
     */
    fun hasDeclaredPermission(permissionStr: String): Boolean {
        return tryOptional {
            val pm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_PERMISSIONS
                )
            }

            // requestedPermissions is null when the manifest requests none, hence the == true
            // comparison.
            pm.requestedPermissions?.contains(permissionStr) == true
        } ?: false
    }

    /**
     * Runtime grant check for this process; false on denial or on any exception.
     */
    fun isPermissionGranted(permissionStr: String): Boolean {
        return tryOptional {
            ActivityCompat.checkSelfPermission(
                context,
                permissionStr
            ) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    // Runs the block, logging and reporting any exception and returning null instead
    private inline fun <T> tryOptional(block: () -> T): T? =
        try {
            // Only Exception subclasses are caught, so Errors pass through to the caller.
            block()
        } catch (e: Exception) {
            WaveLogger.warn("tryOptional WARNING")
            // Reporting needs WaveContext to be set up; before that the exception is not reported
            // and only a reminder to initialize is logged.
            if (WaveContext.isInitialized()) {
                WaveContext.errorReporter.report("TRY_OPTIONAL", e, Severity.WARNING, emptyMap())
            } else {
                WaveLogger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
            // A block that itself returns null also ends here as null, so each caller's ?:
            // fallback covers both cases.
            null
        }

    // Reports the exception only if it is an instance of no listed class
    private inline fun <T> tryOptional(
        ignoredExceptions: List<Class<out Exception>>,
        block: () -> T
    ): T? =
        try {
            block()
        } catch (e: Exception) {
            // Example with only SecurityException listed: a thrown SecurityException or subclass is
            // dropped silently, while an IllegalStateException is reported. This path never logs
            // the warning.
            if (ignoredExceptions.none { it.isAssignableFrom(e.javaClass) }) {
                if (WaveContext.isInitialized()) {
                    WaveContext.errorReporter.report("TRY_OPTIONAL", e, Severity.WARNING, emptyMap())
                } else {
                    WaveLogger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
                }
            }
            // Ignored and reported exceptions alike end as null.
            null
        }
}
