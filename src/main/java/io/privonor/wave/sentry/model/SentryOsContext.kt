/*
 * Describes the device operating system. Name, version, build and kernel version default from the
 * running platform, and the DeviceInfo2 constructor supplies only rooted.
 */
package io.privonor.wave.sentry.model

import android.os.Build
import io.privonor.wave.DeviceInfo2
import io.privonor.wave.GenerateAdapter
import io.privonor.wave.ProtoFieldOption

@GenerateAdapter
internal data class SentryOsContext(
  val name: String = "Android",
  val version: String? = Build.VERSION.RELEASE,
  val build: String? = Build.ID,
   @ProtoFieldOption(name = "kernel_version")
  val kernelVersion: String? =
    try {
      System.getProperty("os.version")
    } catch (e: Exception) {
      null
    },
  val rooted: Boolean?,
) {

  constructor(provider: DeviceInfo2) : this(rooted = provider.isDeviceRooted)
}
