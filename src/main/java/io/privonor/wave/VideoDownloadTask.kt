package io.privonor.wave

import android.net.Uri
import android.view.View
import io.privonor.wave.threading.uiExecutor

/**
 * Extracts the poster frame of [uri] at the player's position off the UI thread, then shows it in
 * place of the video on the end card.
 */
internal class VideoDownloadTask(private val view: MraidUIView, private val uri: Uri) : () -> Unit {
    override fun invoke() {
        val bitmap = VideoFrameExtractor.extractFrame(uri, view.viewModel.stateHandler.timestamp.toInt()) ?: return
        uiExecutor {
            view.binding.posterImage.setImageBitmap(bitmap)
            view.binding.posterImage.visibility = View.VISIBLE
            view.binding.videoPlayer.visibility = View.GONE
        }
    }
}
