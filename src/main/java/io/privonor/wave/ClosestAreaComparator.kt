/*
 * Orders VAST media files by how far width times height lies from targetArea, closest first; equal
 * distances compare as equal.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.vast.VastMediaFile
import kotlin.math.abs

class ClosestAreaComparator(val targetArea: Int) : Comparator<VastMediaFile> {
    override fun compare(file1: VastMediaFile, file2: VastMediaFile): Int {
        val area1 = file1.width * file1.height
        val area2 = file2.width * file2.height
        val diff1 = abs(area1 - targetArea)
        val diff2 = abs(area2 - targetArea)

        // With target 1000, areas 900 and 1200 give 100 and 200, so the first sorts earlier.
        return when {
            diff1 < diff2 -> -1
            diff1 > diff2 -> 1
            else -> 0
        }
    }
}
