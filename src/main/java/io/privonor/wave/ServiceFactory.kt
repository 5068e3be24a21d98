/*
 * Creates a new ManifestConfig on each call, using AppModule's reader value.
 */
package io.privonor.wave

internal object ServiceFactory : () -> ManifestConfig {

    override fun invoke(): ManifestConfig {
        return ManifestConfig(
            manifestReader = AppModule.reader.value,
        )
    }
}
