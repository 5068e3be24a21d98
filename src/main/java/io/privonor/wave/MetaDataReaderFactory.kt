/*
 * Builds a new MetaDataReader on each call from the application context.
 */
package io.privonor.wave

internal object MetaDataReaderFactory : () -> MetaDataReader {
    override operator fun invoke(): MetaDataReader = MetaDataReader(WaveContext.getApplicationContext())
}
