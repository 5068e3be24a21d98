/*
 * Each call builds a new MediaCache from LazyDependencies' network requester, file writer and
 * persistent store; INSTANCE is shared.
 */
package io.privonor.wave

class DefaultServicesProvider : () -> MediaCache {

    override fun invoke(): MediaCache = MediaCache(
        LazyDependencies.networkRequester.value,
        LazyDependencies.fileWriter.value,
        LazyDependencies.persistentStore.value,
    )

    companion object {
        @JvmField
        val INSTANCE = DefaultServicesProvider()
    }
}
