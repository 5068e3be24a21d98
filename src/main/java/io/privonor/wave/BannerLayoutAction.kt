/*
 * Places a banner view inside a container kept per key on the activity, and sizes it for the
 * screen. On invoke it fetches or creates the FrameLayout stored under containerKey in the
 * registry. Unless that container is a PrivonorBannerLayout, it pins the container to the top or
 * bottom. It then empties the container, takes the banner off any old parent and adds it back. The
 * configured size is in density-independent units and is turned into pixels with the display
 * density from LazyHolder.
 */
package io.privonor.wave

import android.app.Activity
import android.graphics.Rect
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerPosition
import io.privonor.wave.sdk.banner.ui.PrivonorBannerLayout
import kotlin.math.min
import kotlin.math.roundToInt

class BannerLayoutAction(
    private val containerRegistry: ViewRegistry,
    private val containerKey: String,
    private val activity: Activity,
    private val config: PrivonorBannerConfig,
    private val bannerView: View
) : () -> Unit {
    override fun invoke() {
        // Reuse the container kept for this key, or add a new transparent one to the activity
        val container = containerRegistry.entries.getOrPut(containerKey) {
            FrameLayout(activity).also { layout ->
                layout.setBackgroundColor(0)
                activity.addContentView(
                    layout,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        } as FrameLayout

        // A container that is an PrivonorBannerLayout keeps its own layout params; others are pinned
        // to the top or bottom, centered horizontally.
        if (container !is PrivonorBannerLayout) {
            container.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                when (config.bannerPosition) {
                    PrivonorBannerPosition.TOP -> Gravity.TOP or Gravity.CENTER_HORIZONTAL

                    PrivonorBannerPosition.BOTTOM -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }
            )
        }

        // Emptying first means the container holds only this banner, even when the action runs
        // again for the same key.
        container.removeAllViews()
        // A view can have only one parent, so the banner is detached below before addView;
        // otherwise addView would throw.
        val size = config.bannerSize
        (bannerView.parent as? ViewGroup)?.removeView(bannerView)

        val countRectangles: Float = size.width.toFloat()
        val metricsLazy = LazyHolder.instance
        val displayMetrics = metricsLazy.value as DisplayMetrics
        // The width in dp is the smaller of the configured width and the screen width in dp,
        // scaled back to pixels and rounded. For example, a width of 728 on a 1080-pixel screen at
        // density 3 gives min(728, 360) * 3 = 1080 pixels.
        val finalViewWidth =
            (
                min(
                    countRectangles,
                    RectF(
                        0f,
                        0f,
                        Rect(
                            0,
                            0,
                            displayMetrics.widthPixels,
                            displayMetrics.heightPixels
                        ).right.toFloat() / (metricsLazy.value as DisplayMetrics).density,
                        Rect(
                            0,
                            0,
                            displayMetrics.widthPixels,
                            displayMetrics.heightPixels
                        ).bottom.toFloat() / (metricsLazy.value as DisplayMetrics).density
                    ).width()
                ) * (metricsLazy.value as DisplayMetrics).density
                ).roundToInt()
        // The height is not capped: for example, 50 at density 2.5 becomes 125 pixels.
        val finalViewHeight =
            (size.height.toFloat() * (metricsLazy.value as DisplayMetrics).density).roundToInt()
        container.addView(
            bannerView,
            FrameLayout.LayoutParams(finalViewWidth, finalViewHeight, Gravity.CENTER_HORIZONTAL)
        )
        container.setVisibility(View.VISIBLE)

        bannerView.visibility = View.VISIBLE
    }
}
