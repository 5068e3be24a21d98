/*
 * Creates a fresh PackageInstallInfoProvider on each call using the application context from
 * WaveContext.
 */
package io.privonor.wave

object PackageInstallInfoProviderFactory : () -> PackageInstallInfoProvider {
    override operator fun invoke(): PackageInstallInfoProvider = PackageInstallInfoProvider(WaveContext.getApplicationContext())
}
