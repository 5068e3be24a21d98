package io.privonor.wave

import android.graphics.Rect

/** The ad screen's rects (screen, root view, current and default ad position), empty at first. */
internal class ViewRectsProvider(private val viewModel: AdViewModel) : () -> ViewRects {
    override fun invoke() = ViewRects(
        viewModel.application.resources.displayMetrics.density,
        Rect(), Rect(), Rect(), Rect(), Rect(), Rect(), Rect(), Rect()
    )
}
