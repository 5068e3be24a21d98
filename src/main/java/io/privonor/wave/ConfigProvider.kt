/*
 * Singleton supplier that returns the TCF consent manager held lazily in AppModule, creating it on
 * first access.
 */
package io.privonor.wave

internal class ConfigProvider private constructor(): () -> TcfConsentManager {
    public companion object {
        @JvmField
        public val instance: ConfigProvider = ConfigProvider()
    }

    override fun invoke(): TcfConsentManager {

        return AppModule.tcfConsentStorageLazy.value

    }
}
