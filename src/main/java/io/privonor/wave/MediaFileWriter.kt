package io.privonor.wave

import android.webkit.URLUtil
import android.app.Application
import java.io.File
import java.io.InputStream

class MediaFileWriter(val context: Application) {

    fun writeMediaFile(inputStream: InputStream, fileName: String): String {
        // Stored under the app's private files dir in privonor/media; mkdirs also creates missing
        // parents.
        val diskPath = File("${context.filesDir.absolutePath}/privonor/media")
        if (!diskPath.exists()) {
            diskPath.mkdirs()
        }
        // An existing file of the same name is truncated and overwritten.
        val file = File(diskPath, fileName)
        file.outputStream().use { out ->
            inputStream.buffered().use { input ->
                val buffer = ByteArray(32 * 1024)
                // Copies 32 KiB chunks until read returns -1; use closes both streams even on
                // failure.
                do {
                    val bytes = input.read(buffer)
                    if (bytes != -1) {
                        out.write(buffer, 0, bytes)
                        continue
                    }
                    break
                } while (true)
            }
            out.flush()
        }
        return file.absolutePath
    }

    /** Deletes the cached file of [mediaUrl], named as MediaDownloader names it. */
    fun delete(mediaUrl: String) {
        File("${context.filesDir.absolutePath}/privonor/media", URLUtil.guessFileName(mediaUrl, null, "text/html")).delete()
    }
}
