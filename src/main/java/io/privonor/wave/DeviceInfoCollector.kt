/*
 * Builds a DeviceInfo2 snapshot from the battery broadcast, a boolean resource, package data, a
 * check for su files, the Android ID and display metrics, all read straight from the Context. The
 * package lookup, root check and display read share one catch pattern: it logs, reports a warning
 * through WaveContext.errorReporter when WaveContext is initialized and otherwise logs a setup
 * reminder, then falls back to null, false or an unset point. The companion's static helpers give
 * total and free bytes of internal and external storage by multiplying block count by block size.
 */
package io.privonor.wave

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Point
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager

import java.io.File

/**
 * Collects device-level parameters.
 */
internal class DeviceInfoCollector(
    private val context: Context,
    private val deviceUtil: DeviceInfoProvider,
    val googlePlayServicesDataProvider: AdvertisingIdRepository,
    val userRepository: UserPreferences,
) {

    /**
     * Nothing is cached between calls, so every value is read again for each snapshot.
     */
    fun collectDeviceInfo(): DeviceInfo2 {
        // Registering a null receiver for ACTION_BATTERY_CHANGED only returns the last sticky
        // battery intent without subscribing; that intent can be null, hence the -1 fallbacks
        // below.
        val powerIntent = context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        val status = powerIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        // A full battery counts as charging; discharging, not charging, unknown or a missing
        // intent (-1) do not.
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
            status == BatteryManager.BATTERY_STATUS_FULL
        // Level and scale are passed raw: level 45 with scale 100 means 45%, and either is -1 when
        // the intent or the extra is missing.
        val batteryLevel = powerIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val batteryScale = powerIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1

        // The tablet flag comes from the privonor_isTablet boolean resource, not from screen
        // measurements.
        val deviceType =
            if (context.resources.getBoolean(R.bool.privonor_isTablet)) "TABLET" else "MOBILE"

        val packageName = context.packageName
        // Flags 0 asks for basic package info only; a lookup failure leaves packageInfo null
        // instead of aborting the snapshot.
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(
                context.packageName,
                0
            )
        } catch (e: Exception) {
            Logger2.log("tryOptional WARNING", android.util.Log.INFO)
            // Reporting needs WaveContext; before initialization the error only reaches the log,
            // together with the setup reminder.
            if (WaveContext.isInitialized()) {
                WaveContext.errorReporter.value.report("TRY_OPTIONAL", e, ErrorSeverity.WARNING, emptyMap())
            } else {
                Logger2.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
            null
        }

        val applicationName = context.packageManager.getApplicationLabel(
            context.applicationInfo
        )

        // Looks for common su binary locations
        val isRooted = try {
            // any stops at the first existing path, so later paths are not checked once one
            // matches.
            listOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
            ).any { File(it).exists() }
        } catch (e: Exception) {
            Logger2.log("tryOptional WARNING", android.util.Log.INFO)
            if (WaveContext.isInitialized()) {
                WaveContext.errorReporter.value.report("TRY_OPTIONAL", e, ErrorSeverity.WARNING, emptyMap())
            } else {
                Logger2.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
            // The catch yields null, which the elvis below turns into false, so isRooted is always
            // a plain Boolean.
            null
        } ?: false

        // A null from Settings falls back to an empty string.
        val androidId: String = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: ""

        // Created before the try so a failure still leaves a 0 by 0 point rather than no value.
        val screenSize = Point()
        try {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            // getMetrics gives the app's usable area, which can exclude system bars, so
            // heightPixels may be below the physical panel height.
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenSize.x = displayMetrics.widthPixels
            screenSize.y = displayMetrics.heightPixels
        } catch (e: Exception) {
            Logger2.log("tryOptional WARNING", android.util.Log.INFO)
            if (WaveContext.isInitialized()) {
                WaveContext.errorReporter.value.report("TRY_OPTIONAL", e, ErrorSeverity.WARNING, emptyMap())
            } else {
                Logger2.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
        }

        // Argument order must match DeviceInfo2's constructor; the collector itself goes in as the
        // second argument.
        return DeviceInfo2(
            isCharging,
            this,
            batteryLevel,
            batteryScale,
            screenSize,
            deviceType,
            isRooted,
            androidId,
            packageName,
            applicationName,
            packageInfo
        )
    }
    companion object {
        @JvmStatic
        fun getExternalTotalBytes(collector: DeviceInfoCollector): Long? {
            val state = Environment.getExternalStorageState()
            // Only MEDIA_MOUNTED counts; read-only, removed or shared media return null rather
            // than zero.
            if (Environment.MEDIA_MOUNTED != state) {
                return null
            }
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            // Both factors are Long: 4096-byte blocks times 15,000,000 blocks gives 61,440,000,000
            // bytes, well past Int range.
            return totalBlocks * blockSize
        }

        @JvmStatic
        fun getInternalTotalBytes(collector: DeviceInfoCollector): Long {
            // No mounted-state check here, so the internal helpers return a non-null Long.
            val internalPath = Environment.getDataDirectory()
            val internalStat = StatFs(internalPath.path)
            val internalBlockSize = internalStat.blockSizeLong
            val internalTotalBlocks = internalStat.blockCountLong
            return internalTotalBlocks * internalBlockSize
        }

        @JvmStatic
        fun getExternalAvailableBytes(collector: DeviceInfoCollector): Long? {
            val state = Environment.getExternalStorageState()
            if (Environment.MEDIA_MOUNTED != state) {
                return null
            }
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            // availableBlocksLong counts blocks usable by apps, which can be fewer than the free
            // blocks reserved for the system.
            val availableBlocks = stat.availableBlocksLong
            return availableBlocks * blockSize
        }

        @JvmStatic
        fun getInternalAvailableBytes(collector: DeviceInfoCollector): Long {
            val internalPath = Environment.getDataDirectory()
            val internalStat = StatFs(internalPath.path)
            val internalBlockSize = internalStat.blockSizeLong
            val internalAvailableBlocks = internalStat.availableBlocksLong
            return internalAvailableBlocks * internalBlockSize
        }
    }
}
