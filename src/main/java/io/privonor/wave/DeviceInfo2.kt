package io.privonor.wave

import android.content.pm.PackageInfo
import android.graphics.Point
import android.os.Build
import android.os.SystemClock
import java.util.Locale
import java.util.TimeZone

internal class DeviceInfo2(
  private val isTestMode: Boolean,
  private val deviceInfoCollector: DeviceInfoCollector,
  private val batteryLevel: Int,
  private val batteryScale: Int,
  private val screenSize: Point,
  val packageName: String?,
  private val isDebug: Boolean,
  val advertisingId: String?,
  val installerId: String?,
  private val userAgentText: CharSequence,
  private val packageInfo: PackageInfo?
) {
  /**
   * Getters are evaluated on every access, so they reflect current state; plain vals are fixed
   * when the object is built.
   */
  val timeZoneId: String
    get() = TimeZone.getDefault().id
  val maxMemory: Long
    get() = Runtime.getRuntime().maxMemory()

  val isTestModeEnabled: Boolean
    get() = isTestMode

  private val className = Logger2::class.java.canonicalName
  private val isDeviceSupported = true

  val sessionId: String
    get() {
      return deviceInfoCollector.userRepository.currentSessionId()
    }
  val userId: String
    get() = deviceInfoCollector.googlePlayServicesDataProvider.getAdvertisingId(false).orEmpty()

  val isDeviceSupportedFlag: Boolean
    get() = isDeviceSupported

  val isDebugEnabled: Boolean
    get() = isDebug
  val isEmulator: Boolean
    get() = Build.FINGERPRINT.contains("generic")
  val userAgent: String
    get() = userAgentText.toString()
  val appVersionName: String?
    get() = packageInfo?.versionName

  val environment: String = "production"
  /**
   * With the fixed values this yields "productionRelease".
   */
  val environmentLabel: String
    get() = "$environment${"release".replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }}"

  val deviceModel: String = Build.MODEL
  val deviceBrand: String = Build.BRAND

  val batteryPercent: Double
    get() {
      // Example: level 50 with scale 200 gives 25.0. A zero scale gives Infinity or NaN, not an
      // exception.
      return (batteryLevel * 100).toDouble() / batteryScale
    }
  val bootTime: String
    get() = with(TimeUtils) { (System.currentTimeMillis() - SystemClock.elapsedRealtime()).formatIsoDate().orEmpty() }
  val buildId: String = Build.ID
  val cacheSize: Long
    get() = DeviceInfoCollector.getExternalAvailableBytes(deviceInfoCollector) ?: -1
  val dataSize: Long
    get() = DeviceInfoCollector.getExternalTotalBytes(deviceInfoCollector) ?: -1
  val deviceName: String = Build.MODEL
  val freeMemory: Long
    get() = Runtime.getRuntime().freeMemory()
  val locale: String
    get() = Locale.getDefault().toString()
  val totalMemory: Long
    get() = Runtime.getRuntime().totalMemory()

  val cpuAbi: String = Build.CPU_ABI
  val processorCount: Int
    get() = Runtime.getRuntime().availableProcessors()

  val screenHeight: Int
    get() = screenSize.y
  /**
   * Width comes first, for example "1080x2400".
   */
  val screenSizeLabel: String
    get() = "${screenSize.x}x${screenSize.y}"
  val screenWidth: Int
    get() = screenSize.x

  val brandName: String = Build.BRAND

  val firstInstallTime: Long = DeviceInfoCollector.getInternalTotalBytes(deviceInfoCollector)
  val lastUpdateTime: Long = DeviceInfoCollector.getInternalAvailableBytes(deviceInfoCollector)
}
