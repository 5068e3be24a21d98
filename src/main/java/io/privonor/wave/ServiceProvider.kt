/*
 * Builds new ConsentPreferences over WaveContext's lazily created persistent store.
 */
package io.privonor.wave

internal object ServiceProvider : () -> ConsentPreferences {
    override fun invoke(): ConsentPreferences {
        val cache = WaveContext.persistentStoreLazy.value
        return ConsentPreferences(cache)
    }
}
