/*
 * Builds a new ConsentPreferences2 on each call from the application context and WaveContext's
 * shared JSON deserializer.
 */
package io.privonor.wave

@Suppress("MagicNumber")
internal object ApplicationRepositoryProvider : () -> ConsentPreferences2 {
    override fun invoke(): ConsentPreferences2 {
        return ConsentPreferences2(
            WaveContext.applicationContext,
            WaveContext.jsonDeserializer.value,
        )
    }
}
