package io.privonor.wave

class PublisherIdProvider(private val owner: ManifestConfig) : () -> String? {
  /**
   * Read from manifest meta-data under this key; the result may be null.
   */
  override fun invoke(): String? = owner.manifestReader.getMetaDataString("io.privonor.wave.publisher.id")
}
