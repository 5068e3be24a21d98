package io.privonor.wave

object ObjectFactory : () -> LinkedCache {
    /**
     * Each call builds a new LinkedCache, never a shared one.
     */
    override fun invoke() = LinkedCache()
}
