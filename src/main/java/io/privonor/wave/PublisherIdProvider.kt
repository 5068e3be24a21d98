package io.privonor.wave

/**
 * Looks up the publisher id meta-data through the owner's manifest reader.
 */
internal class PublisherIdProvider(private val owner: ManifestConfig) : () -> String? {
  override fun invoke(): String? = MetaDataReader.getMetaDataString(owner.manifestReader, "io.privonor.wave.publisher.id")
}
