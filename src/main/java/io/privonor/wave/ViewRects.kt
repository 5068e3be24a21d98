/*
 * Holds pixel and density-independent rectangles for the screen, the root view, the default ad
 * view and the current ad view. updateRect picks one pair by source name, sets its pixel rect and
 * derives the dip rect from it.
 */
package io.privonor.wave

import android.graphics.Rect

class ViewRects(
    val density: Float,
    val screenRect: Rect,
    val screenRectDips: Rect,
    val rootViewRect: Rect,
    val rootViewRectDips: Rect,
    val currentAdRect: Rect,
    val currentAdRectDips: Rect,
    val defaultAdRect: Rect,
    val defaultAdRectDips: Rect
) {


    fun updateRect(source: String, x: Int, y: Int, w: Int, h: Int) {
        var rectPx: Rect? = null
        var rectDp: Rect? = null

        // An unknown source leaves both rects null, so the ?. calls below do nothing, and rectPx!!
        // is reached only when a pair was chosen.
        when (source) {
            "screen" -> {
                rectPx = screenRect
                rectDp = screenRectDips
            }
            "root_view" -> {
                rectPx = rootViewRect
                rectDp = rootViewRectDips
            }
            "default_view" -> {
                rectPx = defaultAdRect
                rectDp = defaultAdRectDips
            }
            "current_view" -> {
                rectPx = currentAdRect
                rectDp = currentAdRectDips
            }
        }

        rectPx?.set(x, y, x + w, y + h)
        // Each edge is divided by density and rounded half up. For example, density 2, x 10 and w
        // 101 give pixel edges 10 and 111, and dip edges 5 and 56.
        rectDp?.set((rectPx!!.left / density + 0.5).toInt(),
                   (rectPx.top / density + 0.5).toInt(),
                   (rectPx.right / density + 0.5).toInt(),
                   (rectPx.bottom / density + 0.5).toInt())
    }

    companion object {
        @JvmStatic
        fun formatSize(rect: Rect) = "${rect.width()}, ${rect.height()}"
    }
}
