package io.privonor.wave

internal class ManifestConfig(val manifestReader: MetaDataReader) {

    /**
     * Each provider runs on first access and its result is cached. Default lazy is synchronized
     * across threads.
     */
    val lazyPackage = lazy(CmpDisabledSupplier(this))
    val lazyVersion = lazy(SdkHashProvider(this))
    val lazyFlags = lazy(PublisherIdProvider(this))
}
