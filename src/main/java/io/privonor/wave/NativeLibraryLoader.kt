/*
 * Loads the native library by name; any Throwable is reported, not rethrown, so callers continue
 * without it.
 */
package io.privonor.wave

object NativeLibraryLoader : () -> Unit {
    override fun invoke() {
        try {
            System.loadLibrary("PrivonorWave")
        } catch (throwable: Throwable) {
            WaveContext.errorReporter.report(
                kind = "NATIVE_LIBRARY_LOAD",
                error = throwable
            )
        }
    }
}
