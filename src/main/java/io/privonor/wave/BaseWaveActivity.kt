/*
 * Base activity for full-screen content. On creation it keeps the screen on and locks the
 * requested orientation to the default display's rotation at that moment. `applyWindowInsets` then
 * draws under hidden status and navigation bars and routes insets through `onApplyInsets`:
 * navigation-bar insets become padding on a given bottom view, and cutout and right-inset sizes go
 * to open hooks that subclasses override. The display found in `onCreate` decides both the
 * orientation and which hooks fire. Failures in either step are reported to `AppModule`'s error
 * reporter when it is initialized, and logged otherwise.
 */
package io.privonor.wave

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import androidx.core.view.WindowInsetsControllerCompat
import io.privonor.wave.sdk.PrivonorCMPListener

abstract class BaseWaveActivity : AppCompatActivity(), PrivonorCMPListener {

    /**
     * Touching the object forces `WaveContext` to load and run its init block as soon as the
     * activity is constructed.
     */
    init {
        AppModule
    }

    /**
     * Null when the lookup fails, or when on older releases the default display's id isn't
     * `DEFAULT_DISPLAY`. In that case the orientation falls back to the configuration and no
     * rotation-specific hook fires.
     */
    private var display: Display? = null

    /**
     * These hooks default to no-ops; `onApplyInsets` calls them with sizes in pixels.
     */
    open fun onRightInsetChanged(inset: Int) {}

    open fun onBottomCutoutChanged(cutout: Int) {}

    open fun onLeftCutoutChanged(cutout: Int) {}

    open fun onTopCutoutChanged(cutout: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        try {
            // On API 17 and later, `DisplayManager` supplies the default display. Older releases
            // use `WindowManager`'s default display and keep it only if its id matches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                val dm = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
                display = dm.getDisplay(Display.DEFAULT_DISPLAY)
            } else {
                val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                @Suppress("DEPRECATION")
                val defaultDisplay = wm.defaultDisplay
                display = if (defaultDisplay.displayId == Display.DEFAULT_DISPLAY) {
                    defaultDisplay
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            Logger2.warn("tryOptional WARNING")
            if (AppModule.isInitialized) {
                AppModule.errorReporter.value.report("TRY_OPTIONAL", e, Severity.WARNING, emptyMap())
            } else {
                Logger2.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
            display = null
        }

        // Each known rotation maps to a fixed orientation, e.g. `ROTATION_90` gives `LANDSCAPE`
        // and `ROTATION_180` gives `REVERSE_PORTRAIT`. With no display, the configuration decides
        // using the sensor variants, and an undefined orientation falls to `SENSOR_PORTRAIT`.
        val orientation: Int = when (display?.rotation) {
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> {
                val configOrientation = resources.configuration.orientation
                if (configOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                } else if (configOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
            }
        }
        // Setting this once keeps the activity in the orientation it had at creation: fixed for a
        // known rotation, or limited by the sensor to portrait or landscape otherwise.
        requestedOrientation = orientation
    }

    /**
     * Call after the views exist. Insets for `root` go to `onApplyInsets`; the window is then
     * drawn edge to edge and both bar types are hidden. An exception after the listener is set
     * leaves the earlier steps in place and is reported as in `onCreate`.
     */
    fun applyWindowInsets(root: FrameLayout, bottomView: FrameLayout) {
        try {
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
                onApplyInsets(this, bottomView, view, insets)
            }
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = WindowInsetsControllerCompat(window, root)
            controller.hide(Type.statusBars())
            controller.hide(Type.navigationBars())
        } catch (e: Exception) {
            Logger2.warn("tryOptional WARNING")
            if (AppModule.isInitialized) {
                AppModule.errorReporter.value.report("TRY_OPTIONAL", e, Severity.WARNING, emptyMap())
            } else {
                Logger2.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
        }
    }

    /**
     * Despite its name, this sets the top margin to `offsetPx` and the right margin to the
     * controller margin dimension (truncated by `toInt()`), keeping the left and bottom margins.
     * Views without margin params are left unchanged.
     */
    fun applyBottomMargin(view: View, offsetPx: Int) {
        val marginEndPx: Int =
            resources.getDimension(R.dimen.privonor_wave_right_left_controller_margin).toInt()
        val layoutParams =
            view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        layoutParams.setMargins(layoutParams.leftMargin, offsetPx, marginEndPx, layoutParams.bottomMargin)
    }

    /**
     * The right margin is `rightOffset` when positive, else the controller margin dimension; e.g.
     * 0 gives the dimension and 48 gives 48. The top margin comes from the top controller margin
     * dimension.
     */
    fun applyTopMargin(view: View, rightOffset: Int) {
        val marginEnd: Int = if (rightOffset <= 0) {
            resources.getDimensionPixelSize(R.dimen.privonor_wave_right_left_controller_margin)
        } else {
            rightOffset
        }
        val topMargin: Int = resources.getDimension(R.dimen.privonor_wave_top_controller_margin).toInt()
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        layoutParams.setMargins(layoutParams.leftMargin, topMargin, marginEnd, layoutParams.bottomMargin)
    }

    /**
     * Final no-op overrides of `PrivonorCMPListener`, so subclasses cannot react to these events.
     */
    final override fun onPresented() {}

    final override fun onFinished() {}

    private companion object {

        /**
         * Returns `insetsCompat` unchanged on every path. In portrait it pads `bottomView`'s
         * bottom by the nav-bar height. In landscape it pads the left, right and bottom, and
         * passes the right inset to `onRightInsetChanged` only at `ROTATION_90`.
         */
        fun onApplyInsets(
            host: BaseWaveActivity,
            bottomView: View,
            view: View,
            insetsCompat: WindowInsetsCompat,
        ): WindowInsetsCompat {
            val navBarInsets = insetsCompat.getInsets(Type.navigationBars())
            when (bottomView.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    bottomView.setPaddingRelative(0, 0, 0, navBarInsets.bottom)
                }

                Configuration.ORIENTATION_LANDSCAPE -> {
                    bottomView.setPaddingRelative(
                        navBarInsets.left,
                        0,
                        navBarInsets.right,
                        navBarInsets.bottom
                    )
                    when (host.display?.rotation) {
                        Surface.ROTATION_90 -> {
                            host.onRightInsetChanged(navBarInsets.right)
                        }
                    }
                }
            }

            // If there is no cutout, or the cutout has no bounding rects, no cutout hook is
            // called. After this check only the first rect is used.
            val cutout = insetsCompat.displayCutout ?: return insetsCompat
            if (cutout.boundingRects.isEmpty()) return insetsCompat

            val cutoutRect: Rect = cutout.boundingRects[0]
            when (host.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    // A rect passes only if its left or right is 0. A centered notch `Rect(400, 0,
                    // 680, 80)` returns here, while `Rect(0, 0, 1080, 80)` reaches
                    // `onTopCutoutChanged(80)`.
                    if (cutoutRect.left != 0 && cutoutRect.right != 0) return insetsCompat
                    host.onTopCutoutChanged(cutoutRect.height())
                }

                Configuration.ORIENTATION_LANDSCAPE -> {
                    // `ROTATION_0`, `ROTATION_180` or a null display call no hook.
                    val rotation = host.display?.rotation
                    // In landscape the rect's width() is reported: as a bottom cutout for
                    // ROTATION_270 and as a left cutout for ROTATION_90.
                    when (rotation) {
                        Surface.ROTATION_270 -> {
                            host.onBottomCutoutChanged(cutoutRect.width())
                        }

                        Surface.ROTATION_90 -> {
                            host.onLeftCutoutChanged(cutoutRect.width())
                        }
                    }
                }
            }

            return insetsCompat
        }
    }
}
