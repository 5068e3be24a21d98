/*
 * Builds the OpenRTB device object for bid requests from device, telephony, Wi-Fi and
 * advertising-ID sources. The first buildDevice call gathers every field and stores the result in
 * cachedDevice. Later calls copy that result, refreshing only connection type, extension data,
 * advertising ID and screen size. buildDeviceExt gathers battery, memory, settings and app counts
 * on each call. Lookups that may throw go through tryOptional or tryOptionalIgnoring, which turn a
 * failure into null and report it unless its type is ignored, so one failing source leaves only
 * its own field empty.
 */
package io.privonor.wave

import android.app.ActivityManager
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.android.gms.common.GoogleApiAvailabilityLight
import io.privonor.wave.api.third_party.iab.openrtb.v2.AndroidExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest
import io.privonor.wave.api.third_party.iab.openrtb.v2.ConnectionType
import io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceExt
import io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceInfo
import io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceType
import java.util.Locale

class DeviceDataCollector(
    private val deviceUtil: DeviceInfoProvider,
    private val googlePlayServicesDataProvider: AdvertisingIdRepository,
) {

    /**
     * Set only by the first full build and never cleared here, so make, model, the hashed IDs,
     * carrier and the other fields the copy leaves alone keep their first-call values for the life
     * of this instance.
     */
    private var cachedDevice: BidRequest.Device? = null

    /**
     * renewLimitAdTracking is passed straight to getAdvertisingId on both paths.
     */
    fun buildDevice(renewLimitAdTracking: Boolean): BidRequest.Device {
        // screenSize is destructured as height first, then width; this pair feeds only the cached
        // copy.
        val (height, width) = deviceUtil.screenSize

        // A cached device is copied rather than rebuilt, so the hashing and system lookups below
        // run only once.
        return if (cachedDevice != null) {
            cachedDevice!!.copy(
                connectiontype = deviceUtil.connectivityUtil.getConnectionType().toConnectionType(),
                ext = buildDeviceExt(),
                ifa = googlePlayServicesDataProvider.getAdvertisingId(renewLimitAdTracking),
                h = height,
                w = width,
            )
        } else {

            val imei = deviceUtil.imei
            val androidId = deviceUtil.androidId
            // A SecurityException is swallowed without a report because it is listed as ignored,
            // while any other exception is reported. A missing service or a failure becomes an
            // empty string through orEmpty before hashing.
            val macAddress = tryOptionalIgnoring(listOf(SecurityException::class.java)) {
                val wifiManager = deviceUtil.context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                if (wifiManager == null) null else wifiManager.connectionInfo.macAddress
            }.orEmpty()

            // Override values are read here but not applied.
            CustomDeviceOverrides.customDeviceSize
            val (screenHeight, screenWidth) = deviceUtil.screenSize
            val userAgent = deviceUtil.userAgent

            CustomDeviceOverrides.customLanguage
            val language = Locale.getDefault().language
            val make = DeviceInfoProvider.manufacturer

            CustomDeviceOverrides.customDeviceModel
            val model = Build.MODEL
            CustomDeviceOverrides.customOSVersion
            val osv = Build.VERSION.RELEASE

            val hwv = Build.DEVICE

            val connectionType = deviceUtil.connectivityUtil.getConnectionType().toConnectionType()

            // Each identifier is hashed twice, with SHA-1 and MD5, filling the paired sha1 and md5
            // fields; the raw values are not put in the device object.
            val hashedImeiSha1 = imei.hashString("SHA-1")
            val hashedImeiMd5 = imei.hashString("MD5")

            val hashedAndroidIdSha1 = androidId.hashString("SHA-1")
            val hashedAndroidIdMd5 = androidId.hashString("MD5")

            val hashedMacSha1 = macAddress.hashString("SHA-1")
            val hashedMacMd5 = macAddress.hashString("MD5")

            CustomDeviceOverrides.customScreenPPI
            val ppi = DeviceInfoProvider.densityDpi

            CustomDeviceOverrides.isTablet
            val deviceType = if (deviceUtil.isTablet) DeviceType.TABLET else DeviceType.MOBILE

            // networkOperator falls back to an empty string. carrier below has no orEmpty, so it
            // is null when the lookup throws and empty when there is no telephony service.
            val networkOperator = tryOptionalIgnoring(listOf(SecurityException::class.java)) {
                (deviceUtil.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperator
            }.orEmpty()

            CustomDeviceOverrides.customCarrier
            val carrier = tryOptionalIgnoring(listOf(SecurityException::class.java)) {
                val telephonyManager =
                    deviceUtil.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (telephonyManager == null) "" else telephonyManager.networkOperatorName
            }

            val adId = googlePlayServicesDataProvider.getAdvertisingId(renewLimitAdTracking)

            val deviceExt = buildDeviceExt()

            BidRequest.Device(
                dnt = 0,
                ua = userAgent,
                didsha1 = hashedImeiSha1,
                didmd5 = hashedImeiMd5,
                dpidsha1 = hashedAndroidIdSha1,
                dpidmd5 = hashedAndroidIdMd5,
                carrier = carrier,
                language = language,
                make = make,
                model = model,
                os = "Android",
                osv = osv,
                hwv = hwv,
                h = screenHeight,
                w = screenWidth,
                ppi = ppi,
                js = 1,
                connectiontype = connectionType,
                devicetype = deviceType,
                ifa = adId,
                macsha1 = hashedMacSha1,
                macmd5 = hashedMacMd5,
                mccmnc = networkOperator,
                ext = deviceExt,
            ).apply {
                // The object stored in the cache is the same one that is returned.
                cachedDevice = this
            }
        }
    }

    fun buildDeviceExt(): DeviceExt {
        val batteryLevelAndStatus = deviceUtil.batteryLevelAndStatus

        // Null when the activity service is missing or the lookup throws; every memory field below
        // is then null.
        val memoryInfo = tryOptional {
            val actManager = deviceUtil.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            actManager?.let {
                ActivityManager.MemoryInfo().apply {
                    it.getMemoryInfo(this)
                }
            }
        }

        // Cached result of the Google Play services availability check
        val playServicesAvailable = googlePlayServicesDataProvider.playServicesAvailable
            ?: tryOptional {
                (GoogleApiAvailabilityLight.getInstance()
                    .isGooglePlayServicesAvailable(googlePlayServicesDataProvider.context) == 0)
                    .also { googlePlayServicesDataProvider.playServicesAvailable = it }
            }
            ?: false

        // The Play services flag is the provider's stored value if one is set. Otherwise the
        // availability check runs, counts a result of 0 as available, and stores that result so
        // later calls skip the check. If the check throws, nothing is stored, false is sent, and
        // the check runs again on the next call.
        val androidExt = AndroidExt(
            Build.VERSION.SDK_INT, playServicesAvailable
        )

        // Battery level becomes a float and status is passed as is; both are null when there is no
        // battery pair. memory_used is total minus available, e.g. 4000 minus 1500 gives 2500.
        // total_apps adds user and system counts, e.g. 40 plus 120 gives 160. active_apps counts
        // running services, capped at 100 by the request, and is 0 on failure.
        return DeviceExt(
            android = androidExt, device_info = DeviceInfo(
                battery_level = batteryLevelAndStatus?.first?.toFloat(),
                battery_status = batteryLevelAndStatus?.second,
                memory_total = memoryInfo?.totalMem,
                memory_used = memoryInfo?.run { totalMem - availMem },
                memory_free = memoryInfo?.availMem,
                bluetooth_enabled = deviceUtil.isBluetoothEnabled,
                power_save = deviceUtil.isPowerSaveMode,
                // Airplane mode status
                airplane_mode = (tryOptional {
                    // The default of 0 makes a missing setting read as off; any non-zero value
                    // means on, and a thrown exception also gives false.
                    Settings.System.getInt(
                        deviceUtil.context.contentResolver,
                        Settings.Global.AIRPLANE_MODE_ON,
                        0
                    ) != 0
                }) ?: false,
                // Screen brightness
                screen_brightness = (tryOptional {
                    // No default is given, so a missing setting throws, is reported, and becomes 0
                    // before the float conversion.
                    Settings.System.getInt(
                        deviceUtil.context.contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS
                    )
                }
                    ?: 0).toFloat(),
                device_uptime = SystemClock.uptimeMillis(),
                total_apps = deviceUtil.installedAppCounts.first + deviceUtil.installedAppCounts.second,
                user_apps = deviceUtil.installedAppCounts.first,
                system_apps = deviceUtil.installedAppCounts.second,
                installed_by_play_store = deviceUtil.playStoreInstalledCount,
                active_apps = tryOptional {
                    (deviceUtil.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getRunningServices(
                        100
                    )?.size
                } ?: 0,
                nearby_bl_devices = deviceUtil.pairedBluetoothDeviceCount,
            )
        )
    }

    companion object {
        /**
         * A connection kind not mapped here counts as unknown.
         */
        fun BaseHolder.toConnectionType(): ConnectionType {
            // Only four holder types are matched. The inner when over generation must cover every
            // ConsentLevel value, so a new value there needs a new branch here.
            return when (this) {
                is EthernetConnection -> ConnectionType.ETHERNET
                is UnknownValue -> ConnectionType.CONNECTION_UNKNOWN
                is WifiNetwork -> ConnectionType.WIFI
                is MobileNetworkInfo -> when (generation) {
                    ConsentLevel.TWO -> ConnectionType.CELL_2G
                    ConsentLevel.THREE -> ConnectionType.CELL_3G
                    ConsentLevel.FOUR -> ConnectionType.CELL_4G
                    ConsentLevel.FIVE -> ConnectionType.CELL_5G
                    ConsentLevel.UNKNOWN -> ConnectionType.CELL_UNKNOWN
                }
                else -> ConnectionType.CONNECTION_UNKNOWN
            }
        }
    }
}

/**
 * Before AppModule is initialized, the exception itself is dropped and only the initialize
 * reminder is logged. After that, it is reported at WARNING level with no extra data.
 */
private fun reportOptionalFailure(e: Exception) {
    if (AppModule.isInitialized()) {
        AppModule.errorReporterLazy.value.report("TRY_OPTIONAL", e, ErrorSeverity.WARNING, emptyMap())
    } else {
        WaveLogger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
    }
}

// Runs the block, logging and reporting any failure, and returns null on failure.
private inline fun <T> tryOptional(block: () -> T?): T? =
    try {
        // Only Exception is caught, so Errors still propagate.
        block()
    } catch (e: Exception) {
        WaveLogger.log("tryOptional WARNING", android.util.Log.INFO)
        reportOptionalFailure(e)
        null
    }

// Runs the block and returns null on failure; failures matching the given classes are not reported.
private inline fun <T> tryOptionalIgnoring(ignored: List<Class<*>>, block: () -> T?): T? =
    try {
        block()
    } catch (e: Exception) {
        // isAssignableFrom also matches subclasses of an ignored class. Unlike tryOptional,
        // nothing is logged here.
        if (ignored.none { it.isAssignableFrom(e.javaClass) }) {
            reportOptionalFailure(e)
        }
        null
    }
