package io.privonor.wave

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ManifestConfig(val manifestReader: MetaDataReader) {

    /**
     * Each provider runs on first access and its result is cached. Default lazy is synchronized
     * across threads.
     */
    val lazyPackage = lazy(CmpDisabledSupplier(this))
    val lazyVersion = lazy(SdkHashProvider(this))
    val lazyFlags = lazy(PublisherIdProvider(this))
    val tcfEnabled get() = lazyPackage
    val sdkHash get() = lazyVersion
    val publisherId get() = lazyFlags

    /**
     * Meta-data io.privonor.wave.host: a base URL (e.g. http://localhost:8089) that takes the place
     * of every backend host. Without it the real hosts stay.
     */
    val lazyHost = lazy { MetaDataReader.getMetaDataString(manifestReader, "io.privonor.wave.host")?.toHttpUrlOrNull() }

    /** [url] with its scheme, host and port taken from io.privonor.wave.host when that is set. */
    fun hostOf(url: String): String = lazyHost.value?.let {
        url.toHttpUrl().newBuilder().scheme(it.scheme).host(it.host).port(it.port).build().toString()
    } ?: url
}
