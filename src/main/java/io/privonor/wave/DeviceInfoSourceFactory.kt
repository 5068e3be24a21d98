/*
 * Each call creates a new DeviceInfoSource bound to the application context.
 */
package io.privonor.wave

object DeviceInfoSourceFactory : () -> DeviceInfoSource {
    override fun invoke(): DeviceInfoSource {
        return DeviceInfoSource(AppModule.provideApplicationContext())
    }
}
