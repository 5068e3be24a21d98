/*
 * Gets a local path for a media URL. A file already in the app's privonor/media folder is reused;
 * otherwise the file is downloaded with the cache's HTTP client and written through fileUtils.
 * Success and failure are passed to the callbacks through cpuExecutor, not returned. When the
 * download throws, any file already saved under that name is deleted.
 */
package io.privonor.wave

import android.webkit.URLUtil
import io.privonor.wave.threading.cpuExecutor
import java.io.File

class MediaDownloader(
  private val url: String,
  private val downloader: MediaCache,
  private val onSuccess: Function1<String, Unit>,
  private val onFailure: Function1<Exception, Unit>
) : Function0<Unit> {

  override fun invoke() {
    // The name is guessed only from the URL, so two URLs that yield the same name use one cached
    // file.
    val fileName = URLUtil.guessFileName(url, null, "text/html")
    val mediaPathOnDevice = try {
      val mediaDir = File(downloader.fileUtils.context.filesDir.absolutePath + "/privonor/media")
      val mediaFile = File(mediaDir, fileName)
      if (mediaFile.exists()) mediaFile.absolutePath else null
    } catch (e: Exception) {
      Logger.log("tryOptional WARNING", android.util.Log.INFO)
      null
    }

    if (mediaPathOnDevice != null) {
      cpuExecutor(ActionWithCallback(downloader, mediaPathOnDevice, onSuccess))
    } else {
      try {
        val response = downloader.httpCall.executeRequest(
          url,
          mapOf("Accept-Encoding" to "br, gzip"),
        )
        // A non-successful response goes to onFailure, and nothing is written to disk.
        if (!response.isSuccessful) {
          cpuExecutor(ErrorCallbackAction(onFailure, response))
          return
        }
        // If the response has no body, neither callback is called.
        response.body?.byteStream()?.use { inputStream ->
          downloader.fileUtils.writeMediaFile(inputStream, fileName).also {
            cpuExecutor(InvokeWithCallback(downloader, it, onSuccess))
          }
        }
      } catch (e: Exception) {
        cpuExecutor(ErrorCallbackRunnable(onFailure, e))
        // Removes a partly written file so a later call does not take it as cached.
        try {
          val mediaFile = File(downloader.fileUtils.context.filesDir.absolutePath + "/privonor/media", fileName)
          if (mediaFile.exists()) {
            mediaFile.delete()
          }
        } catch (e: Exception) {
          Logger.log("tryOptional WARNING", android.util.Log.INFO)
        }
      }
    }
  }
}
