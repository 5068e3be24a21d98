/*
 * Function object that returns the device provider's installedAppCounts when invoked.
 */
package io.privonor.wave

class DeviceUtilInvoker(val deviceUtil: DeviceInfoProvider) : () -> Any? {
    override fun invoke(): Any? = deviceUtil.installedAppCounts
}
