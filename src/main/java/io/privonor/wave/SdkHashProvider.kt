/*
 * On each call, reads the "io.privonor.wave.sdk.hash" manifest metadata string through the owner's
 * manifest reader.
 */
package io.privonor.wave

internal class SdkHashProvider(
    private val owner: ManifestConfig
) : () -> String? {

    override fun invoke(): String? {
        return MetaDataReader.getMetaDataString(
            owner.manifestReader,
            "io.privonor.wave.sdk.hash"
        )
    }
}
