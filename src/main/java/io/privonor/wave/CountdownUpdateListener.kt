/*
 * Countdown tick handler that shows the close countdown and fills its progress bar with the time
 * remaining.
 */
package io.privonor.wave

import android.view.View

internal class CountdownUpdateListener(
    private val totalDuration: Long,
    private val holder: FullscreenController
) : (Long) -> Unit {
    override fun invoke(timeRemaining: Long) {
        // A remaining time equal to or above the total leaves the view unchanged; e.g. total 5000
        // and remaining 3000 set max and secondary progress to 5000 and progress to 3000.
        if (timeRemaining < totalDuration) {
            holder.binding.countdownClose.visibility = View.VISIBLE
            val closeIndex = timeRemaining
            val countDownView = holder.binding.countdownClose
            val total = totalDuration.toInt()
            countDownView.progressBar?.max = total
            countDownView.progressBar?.secondaryProgress = total
            countDownView.progressBar?.progress = closeIndex.toInt()
            countDownView.timerText?.text = ""
        }
    }
}
