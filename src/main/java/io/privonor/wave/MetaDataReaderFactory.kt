package io.privonor.wave

object MetaDataReaderFactory : () -> MetaDataReader {
    /**
     * Each call builds a new reader bound to the application context.
     */
    override operator fun invoke(): MetaDataReader = MetaDataReader(WaveContext.getApplicationContext())
}
