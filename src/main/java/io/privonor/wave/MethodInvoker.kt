/*
 * Returns the owner's playStoreInstalledCount, reading it again on each call.
 */
package io.privonor.wave

internal class MethodInvoker(
    private val owner: DeviceInfoProvider
) : () -> Any {
    override fun invoke() = owner.playStoreInstalledCount
}
