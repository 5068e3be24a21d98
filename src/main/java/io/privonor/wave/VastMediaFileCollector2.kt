/*
 * Collects the media files of one VAST InLine node into a shared list. It first reads the node's
 * Duration text, and if that text is present, every collected file gets the parsed duration in
 * milliseconds.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.vast.VastMediaFile
import kotlin.jvm.internal.Ref
import org.w3c.dom.Element
import org.w3c.dom.Node

class VastMediaFileCollector2(
    results: ArrayList<VastMediaFile>,
) : (Node) -> Unit {
    val results: MutableList<VastMediaFile> = results

    override fun invoke(inLine: Node) {
        // The Ref holder lets the forEachNode lambda write the duration.
        val inLineDurationStr = Ref.ObjectRef<String>()

        try {
            // Every Duration element overwrites the text, so the last one in document order wins.
            if (inLine is Element) inLine.getElementsByTagName("Duration")
                ?.forEachNode { inLineDurationStr.element = it.textContent }
        } catch (e: Exception) {
            // A lookup failure is only logged, and collection goes on without a duration.
            Logger.warning("tryOptional WARNING", android.util.Log.INFO)
            if (WaveContext.isInitialized()) {
                WaveContext.errorReporterLazy.value.logError("TRY_OPTIONAL", e, ErrorSeverity.WARNING, emptyMap())
            } else {
                Logger.notice("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
        }

        val mediaFiles = collectMediaFiles(inLine)

        val durationStr = inLineDurationStr.element
        // Null or empty text skips the parse, and the files keep their own durations.
        if (!durationStr.isNullOrEmpty()) {
            val duration = with(TimeUtils) { durationStr.parseTimeToMillis() }
            mediaFiles.forEach { it.duration = duration.toInt() }
        }

        // Appends rather than replaces, so files from earlier InLine nodes stay in the list.
        results.addAll(mediaFiles)
    }
}
