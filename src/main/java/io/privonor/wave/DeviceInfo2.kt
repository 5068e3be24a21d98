/*
 * Gathers device, app, battery, memory and storage details from constructor arguments, Build
 * fields, Runtime and DeviceInfoCollector. Properties with get() are recomputed on every read,
 * while initialized properties such as Build fields and internal storage sizes are fixed when the
 * object is created.
 */
package io.privonor.wave

import android.content.pm.PackageInfo
import android.graphics.Point
import android.os.Build
import android.os.SystemClock
import java.util.Locale
import java.util.TimeZone

internal class DeviceInfo2(
  private val isCharging: Boolean,
  private val deviceInfoCollector: DeviceInfoCollector,
  private val batteryLevel: Int,
  private val batteryScale: Int,
  private val screenSize: Point,
  val deviceType: String?,
  private val isRooted: Boolean,
  val androidId: String?,
  val packageName: String?,
  private val applicationLabel: CharSequence,
  private val packageInfo: PackageInfo?
) {
  val timeZoneId: String
    get() = TimeZone.getDefault().id
  val maxMemory: Long
    get() = Runtime.getRuntime().maxMemory()

  val isBatteryCharging: Boolean
    get() = isCharging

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

  val isDeviceRooted: Boolean
    get() = isRooted
  /**
   * Counts as an emulator when the build fingerprint contains "generic".
   */
  val isEmulator: Boolean
    get() = Build.FINGERPRINT.contains("generic")
  val applicationName: String
    get() = applicationLabel.toString()
  val appVersionName: String?
    get() = packageInfo?.versionName

  val environment: String = "production"
  /**
   * Appends "release" with its first letter upper-cased to environment, giving
   * "productionRelease".
   */
  val environmentLabel: String
    get() = "$environment${"release".replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }}"

  val deviceModel: String = Build.MODEL
  val deviceBrand: String = Build.BRAND

  val batteryPercent: Double
    get() {
      // Multiplies before dividing so the fraction is kept: level 45 on scale 50 gives 4500.0 / 50
      // = 90.0. A zero scale gives Infinity or NaN instead of throwing, because the division is
      // done in Double.
      return (batteryLevel * 100).toDouble() / batteryScale
    }
  val bootTime: String
    get() = with(TimeUtils) { (System.currentTimeMillis() - SystemClock.elapsedRealtime()).formatIsoDate().orEmpty() }
  val buildId: String = Build.ID
  /**
   * -1 is returned when the collector gives null for external storage.
   */
  val externalAvailableBytes: Long
    get() = DeviceInfoCollector.getExternalAvailableBytes(deviceInfoCollector) ?: -1
  val externalTotalBytes: Long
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
  val screenSizeLabel: String
    get() = "${screenSize.x}x${screenSize.y}"
  val screenWidth: Int
    get() = screenSize.x

  val brandName: String = Build.BRAND

  /**
   * Unlike the external sizes, internal sizes are read once at construction and have no null
   * fallback.
   */
  val internalTotalBytes: Long = DeviceInfoCollector.getInternalTotalBytes(deviceInfoCollector)
  val internalAvailableBytes: Long = DeviceInfoCollector.getInternalAvailableBytes(deviceInfoCollector)
}
