/*
 * Returns AppModule's shared persistentStore value each time it is called.
 */
package io.privonor.wave

internal object NetworkClientProvider : () -> PersistentStore {
    override fun invoke(): PersistentStore = AppModule.persistentStore.value
}
