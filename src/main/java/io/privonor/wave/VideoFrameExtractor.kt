package io.privonor.wave

import android.content.ContentResolver
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.net.toFile

internal object VideoFrameExtractor {
    /**
     * Извлекает Bitmap с кадра, соответствующего указанному времени в видео.
     *
     * @param mediaFileUri file:// путь к видео.
     * @param timeMs время, на котором нужно захватить кадр. Отрицательное значение считается нулём.
     *
     * @return Bitmap с кадром. Если не удалось извлечь кадр, возвращает null.
     */
    @JvmStatic
    fun extractFrame(mediaFileUri: Uri, timeMs: Int): Bitmap? {
        if (mediaFileUri.scheme != ContentResolver.SCHEME_FILE) {
            return null // если не file, то нам ничего делать не нужно.
        }

        // getFrameAtTime takes microseconds, and negative times clamp to 0. For example, 1500 ms
        // becomes 1500000 µs and -20 ms becomes 0.
        val timeUs = (if (timeMs < 0) 0 else timeMs).toLong() * 1000
        var retriever: MediaMetadataRetriever? = null
        return try {
            retriever = MediaMetadataRetriever()
            val videoFile = mediaFileUri.toFile()
            if (!videoFile.exists()) {
                return null // если файла нет, то ничего делать не нужно.
            }

            retriever.setDataSource(videoFile.absolutePath)
            // Получаем ближайший синхронизирующий кадр по времени
            retriever.getFrameAtTime(
                timeUs,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            )
        } catch (e: Exception) {
            // При любой ошибке возвращаем null
            Logger.reportError()
            null
        } finally {
            // finally also runs on the early return for a missing file, so the retriever is
            // released on every path that created it.
            retriever?.release()
        }
    }
}
