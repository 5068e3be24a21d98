package io.privonor.wave

/**
 * Reads the manifest flag that disables the CMP.
 */
internal class CmpDisabledSupplier(
    val manifestConfig: ManifestConfig
) : () -> Boolean? {
    /**
     * Nullable result, so callers must handle null separately from false.
     */
    override fun invoke(): Boolean? =
        manifestConfig.manifestReader.getBooleanFlag("io.privonor.wave.cmp.disabled")
}
