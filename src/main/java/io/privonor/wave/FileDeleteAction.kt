/*
 * Deletes the file at filePath if it exists. The delete result is not checked, and any exception
 * is swallowed and logged only at info level.
 */
package io.privonor.wave

import java.io.File

internal class FileDeleteAction(
    private val fileStorage: MediaCache,
    private val filePath: String
) : () -> Unit {
    override fun invoke() {
        try {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            WaveLogger.log("tryOptional WARNING", android.util.Log.INFO)
        }
    }
}
