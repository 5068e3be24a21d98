package io.privonor.wave

/** Builds the io pool: four threads for blocking disk and network work. */
internal object MainFactory : () -> DefaultConfig {
    override fun invoke() = DefaultConfig(4, 2)
}
