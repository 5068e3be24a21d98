/*
 * Hosts a fullscreen ad, either a VAST video player or a WebView-based ad, and connects it to a
 * lazily built view model and state presenter. onCreate inflates the layout and the bottom sheet,
 * registers LiveData observers and sets the first UI state, and any failure there reports the
 * exception and finishes the activity. The pause, resume and bottom-sheet show/dismiss paths all
 * switch viewModel.viewScheduler and the video player together, so the countdown and playback stop
 * and restart as a pair. onDestroy releases the shared WebView from LazyDependencies, either at
 * once or after a delay, and stops the scheduler. Lifecycle events and the close click are
 * reported as background tasks through cpuExecutor.
 */
package io.privonor.wave.dsp.domain.fullscreen.show.ui

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.safedk.android.utils.Logger
import io.privonor.wave.AdButtonVisibilityUpdater
import io.privonor.wave.AdDataObserver
import io.privonor.wave.AdEventDispatcher
import io.privonor.wave.AdEventDispatcher3
import io.privonor.wave.AdEventFinalizer
import io.privonor.wave.AdEventNotifier
import io.privonor.wave.AdPresenterFactory
import io.privonor.wave.AdStateEnded
import io.privonor.wave.AdStateIdle
import io.privonor.wave.AdStateLoaded
import io.privonor.wave.AdViewActivityCallback
import io.privonor.wave.AdViewActivityFinisher
import io.privonor.wave.AdViewBinding
import io.privonor.wave.AdViewModelLoader
import io.privonor.wave.AboutButtonVisibilityAction
import io.privonor.wave.ActivityFinisher
import io.privonor.wave.AppModule
import io.privonor.wave.BaseWaveActivity
import io.privonor.wave.BottomSheetBinding
import io.privonor.wave.BottomSheetDialogFactory
import io.privonor.wave.ConsentScreenLauncher
import io.privonor.wave.ExceptionListenerNotifier
import io.privonor.wave.ExternalUrlOpener
import io.privonor.wave.LazyDependencies
import io.privonor.wave.MainState
import io.privonor.wave.MarkupType
import io.privonor.wave.R
import io.privonor.wave.WebViewReleaseAction
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.RequestAction
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.threading.uiExecutor
import io.privonor.wave.ui.license.LicenseActivity
import java.util.concurrent.TimeUnit

class WaveAdViewActivity : BaseWaveActivity() {

    /**
     * Reads LazyDependencies.instance when the activity is constructed, so it is initialized
     * before any lifecycle method runs, including onDestroy, which reads
     * LazyDependencies.webViewController.
     */
    init {
        LazyDependencies.instance
    }

    /**
     * Assigned at the start of onCreate's try block. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdViewBinding
    lateinit var bottomSheetBinding: BottomSheetBinding

    /**
     * Set in onPause and cleared in onResume. The resume-side event dispatch therefore runs only
     * when a pause came first, not on the first resume after onCreate.
     */
    private var wasPaused = false

    /**
     * Built on first access. Normally that happens in inflateBottomSheet, but if onCreate failed
     * earlier, the isShowing check in onPause is what creates it.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy(BottomSheetDialogFactory(this))

    val viewModel by lazy(AdViewModelLoader(this))

    val stateController by lazy(AdPresenterFactory(this))

    /**
     * Each observer is bound to this activity's lifecycle and gets the activity passed to its
     * handler, so updates arrive only while the activity is at least started.
     */
    fun observeViewModel() = viewModel.run {
        errorLive.observe(this@WaveAdViewActivity, AdDataObserver(this@WaveAdViewActivity))
        clickTrackingLive.observe(this@WaveAdViewActivity, ExternalUrlOpener(this@WaveAdViewActivity))
        closeLive.observe(this@WaveAdViewActivity, ActivityFinisher(this@WaveAdViewActivity))
        impressionLive.observe(this@WaveAdViewActivity, AdViewActivityCallback(this@WaveAdViewActivity))
        loadingLive.observe(this@WaveAdViewActivity, AdViewActivityFinisher(this@WaveAdViewActivity))
        readyLive.observe(this@WaveAdViewActivity, AboutButtonVisibilityAction(this@WaveAdViewActivity))
    }

    /**
     * Acts only for a VAST ad in MainState. It saves the current playback position into
     * seekPosition before pausing, so a later start can continue from that point.
     */
    fun pauseVastPlayer() {
        if (viewModel.stateHandler.target is MainState &&
            viewModel.stateHandler.track == MarkupType.VAST) {
            binding.vastPlayer.run {
                seekPosition = videoView.currentPosition
                videoView.pause()
            }
        }
    }

    /**
     * Uses the same MainState/VAST guard as pauseVastPlayer, so it only restarts what
     * pauseVastPlayer could have paused.
     */
    fun resumeVastPlayer() {
        if (viewModel.stateHandler.target is MainState &&
            viewModel.stateHandler.track == MarkupType.VAST) {
            binding.vastPlayer.run {
                // The video has not started yet, so this start is the first one
                if (!videoView.isPlaying && videoView.currentPosition <= 0) {
                    isInitialStart = true
                }
                videoView.start()
            }
        }
    }

    /**
     * Showing or dismissing the sheet fires the listeners set in inflateBottomSheet, and those
     * pause or resume the scheduler and the player.
     */
    fun toggleBottomSheet() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        } else {
            bottomSheetDialog.show()
        }

    }

    /**
     * Runs after the next layout pass, when getLocationOnScreen returns real coordinates. Before
     * layout it would give 0,0. For example, a location of [980, 64] is stored as PointF(980f,
     * 64f) in stateHandler.endPoint.
     */
    fun postCountdownPosition() {
        binding.countdownClose.post {
            val location = IntArray(2)
            binding.countdownClose.getLocationOnScreen(location)
            val position = PointF(location[0].toFloat(), location[1].toFloat())
            viewModel.stateHandler.endPoint.set(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated first, because insets, the presenter, the bottom sheet and
        // the close click all read views from it. Any exception in this block skips the remaining
        // steps.
        try {
            binding = AdViewBinding.inflate(layoutInflater)
            setContentView(binding.root)
            applyWindowInsets(binding.root, binding.infoContainer)
            cpuExecutor(AdButtonVisibilityUpdater(viewModel))
            stateController.hideUi()
            inflateBottomSheet()
            observeViewModel()
            stateController.resetUi()
            postCountdownPosition()
            setupCloseClick()
        } catch (e: Exception) {
            // The failure is passed to the view model's exception listener on a background thread,
            // and then the activity closes.
            cpuExecutor(ExceptionListenerNotifier(viewModel, e))
            finish()
        }
    }

    override fun onDestroy() {
        val networkClient = LazyDependencies.webViewController.value
        // Keep the WebView alive for a moment while an end card or MRAID ad is still shown
        val releaseDelay = viewModel.currentAd.get()?.let { currentAd ->
            when (viewModel.stateHandler.target) {
                AdStateEnded -> 1000.takeIf {
                    currentAd is FullscreenAd.Vast &&
                        !currentAd.vastModel.companion?.htmlResource.isNullOrEmpty()
                } ?: 0
                MainState -> 1000.takeIf { currentAd is FullscreenAd.MRAID } ?: 0
                AdStateIdle, AdStateLoaded -> 0
            }
        } ?: 0

        // With no delay, the shared controller is reset right away. The WebView is detached from
        // its parent before destroy, and the references are cleared so the next ad does not reuse
        // a destroyed view.
        if (releaseDelay == 0) {
            networkClient.isLoaded = false
            networkClient.isLoading = false
            networkClient.hasError = false
            networkClient.isReady = false
            networkClient.webView?.let { webView ->
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView.removeAllViews()
                webView.destroy()
            }
            networkClient.adState = null
            networkClient.webView = null
        } else {
            // Otherwise the same release is handed to WebViewReleaseAction on the UI executor, to
            // run once the delay has passed.
            uiExecutor(releaseDelay.toLong(), TimeUnit.MILLISECONDS, WebViewReleaseAction(networkClient))
        }

        // shutdownNow interrupts running scheduler tasks. The flags are then reset to enabled, not
        // running and an empty queue, so a later use of the scheduler starts clean.
        viewModel.viewScheduler.run {
            executor?.shutdownNow()
            enabled = true
            running = false
            tasks.clear()
        }
        // The final ad event is sent only when an ad is still held.
        viewModel.currentAd.get()?.let {
            cpuExecutor(AdEventFinalizer(it, viewModel))
        }

        super.onDestroy()
    }

    override fun onPause() {
        wasPaused = true
        // While the sheet is showing, its show listener has already paused the scheduler and the
        // player, so this step is skipped.
        if (!bottomSheetDialog.isShowing) {
            viewModel.viewScheduler.enabled = false
            pauseVastPlayer()
        }
        // No pause event is sent when the activity is finishing.
        if (!isFinishing) {
            viewModel.currentAd.get()?.let {
                cpuExecutor(
                    AdEventNotifier(
                        it,
                        viewModel
                    )
                )
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // While the sheet stays open, the player remains paused. A video that has not started is
        // still marked as an initial start, so the later resume through the dismiss listener
        // counts as its first start.
        if (!bottomSheetDialog.isShowing) {
            viewModel.viewScheduler.enabled = true
            resumeVastPlayer()
        } else {
            binding.vastPlayer.run {
                if (!videoView.isPlaying && videoView.currentPosition <= 0) {
                    isInitialStart = true
                }
            }
        }
        // Only after a real pause: clickHandled is cleared and the resume event is dispatched for
        // the current ad.
        if (wasPaused) {
            wasPaused = false
            viewModel.currentAd.get()?.let {
                viewModel.clickHandled = false
                cpuExecutor(
                    AdEventDispatcher3(
                        viewModel,
                        it
                    )
                )
            }
        }
    }

    /**
     * Back presses are ignored. super is not called, so the default finish does not happen.
     */
    override fun onBackPressed() {
    }

    /**
     * The layout is inflated without a parent and then attached to the dialog. Each required child
     * is looked up, and a missing one throws a NullPointerException naming the resource, which
     * onCreate's catch then handles. Some lookups exist only to check that the view is present.
     */
    fun inflateBottomSheet() {
        val view = layoutInflater.inflate(
            R.layout.privonor_bottom_sheet,
            null,
            false
        )
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bottomSheetInfo = ViewBindings.findChildViewById<ImageView>(view, R.id.bottom_sheet_info)
            ?: missing(R.id.bottom_sheet_info)
        val bottomSheetInfoContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bottom_sheet_info_container)
            ?: missing(R.id.bottom_sheet_info_container)
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.bottom_sheet_info_layout)
            ?: missing(R.id.bottom_sheet_info_layout)
        ViewBindings.findChildViewById<ImageView>(view, R.id.bottom_sheet_logo)
            ?: missing(R.id.bottom_sheet_logo)
        val aboutButton = ViewBindings.findChildViewById<Button>(view, R.id.button_about)
            ?: missing(R.id.button_about)
        val systemInfoButton = ViewBindings.findChildViewById<Button>(view, R.id.button_system_info)
            ?: missing(R.id.button_system_info)
        val closeSheet = ViewBindings.findChildViewById<ImageView>(view, R.id.close_sheet)
            ?: missing(R.id.close_sheet)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.info_container)
            ?: missing(R.id.info_container)
        ViewBindings.findChildViewById<ImageView>(view, R.id.shield)
            ?: missing(R.id.shield)

        // The root is cast to LinearLayout, so any other root type in this layout throws
        // ClassCastException.
        bottomSheetBinding = BottomSheetBinding(
            view as LinearLayout,
            bottomSheetInfo,
            bottomSheetInfoContainer,
            aboutButton,
            systemInfoButton,
            closeSheet
        )
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        bottomSheetDialog.setDismissWithAnimation(true)
        // The sheet cannot be dragged or cancelled, so within this code it only closes through
        // toggleBottomSheet.
        bottomSheetDialog.behavior.apply {
            isDraggable = false
        }
        bottomSheetDialog.setCancelable(false)
        bottomSheetBinding.closeSheet.setOnClickListener {
            toggleBottomSheet()
        }
        bottomSheetBinding.bottomSheetInfo.setOnClickListener {
            toggleBottomSheet()
        }
        // 0xFFFFFFFF is fully opaque white in ARGB.
        bottomSheetBinding.bottomSheetInfoContainer.setBackgroundColor(0xFFFFFFFF.toInt())
        // These two listeners keep the scheduler and the VAST player in step with the sheet's
        // visibility.
        bottomSheetDialog.setOnDismissListener {
            viewModel.viewScheduler.enabled = true
            resumeVastPlayer()
        }
        bottomSheetDialog.setOnShowListener {
            viewModel.viewScheduler.enabled = false
            pauseVastPlayer()
        }
        bottomSheetBinding.aboutButton.setOnClickListener {
            val consentManager = AppModule.consentManager.value
            // The consent screen is launched on the UI executor with the consent manager from
            // AppModule.
            uiExecutor(ConsentScreenLauncher(consentManager, this, this, true))
        }
        bottomSheetBinding.systemInfoButton.setOnClickListener {
            // Opens LicenseActivity through the companion helper, which ignores a null intent.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                this,
                Intent(this, LicenseActivity::class.java)
            )
        }
        binding.infoButton.setOnClickListener {
            toggleBottomSheet()
        }
    }

    fun setupCloseClick() {
        // A VAST video is stopped and its view removed before anything else. Then a CLOSE request
        // with no tracking URLs and extras built from null is queued, and the presenter moves to
        // the state that transformState derives from the current target.
        binding.close.setOnClickListener {
            if (viewModel.stateHandler.target is MainState &&
                viewModel.stateHandler.track == MarkupType.VAST) {
                binding.vastPlayer.run {
                    stopPlayback()
                    removeView(videoView)
                }
            }
            val trackingUrls = emptyList<String>()
            viewModel.currentAd.get()?.let {
                val extras = viewModel.buildClickExtras(null)
                cpuExecutor(RequestAction(viewModel, it, trackingUrls, "CLOSE", extras))
            }
            stateController.onStateChanged(stateController.transformState(viewModel.stateHandler.target))
        }
    }

    /**
     * The close, skip and countdown controls are offset by the cutout size through
     * applyBottomMargin.
     */
    override fun onTopCutoutChanged(cutout: Int) {
        applyBottomMargin(binding.close, cutout)
        applyBottomMargin(binding.skipVideo, cutout)
        applyBottomMargin(binding.countdownClose, cutout)
    }

    /**
     * The bottom cutout sets the end padding of infoContainer and keeps its other paddings. It
     * also shifts the three controls as the top cutout handler does.
     */
    override fun onBottomCutoutChanged(cutout: Int) {
        val infoContainer: View = binding.infoContainer
        infoContainer.setPaddingRelative(
            infoContainer.paddingStart,
            infoContainer.paddingTop,
            cutout,
            infoContainer.paddingBottom
        )
        applyBottomMargin(binding.close, cutout)
        applyBottomMargin(binding.skipVideo, cutout)
        applyBottomMargin(binding.countdownClose, cutout)
    }

    /**
     * The left cutout sets only the start padding of infoContainer.
     */
    override fun onLeftCutoutChanged(cutout: Int) {
        val infoContainer: View = binding.infoContainer
        infoContainer.setPaddingRelative(
            cutout,
            infoContainer.paddingTop,
            infoContainer.paddingEnd,
            infoContainer.paddingBottom
        )
    }

    /**
     * The right inset moves the close, skip and countdown controls through applyTopMargin.
     */
    override fun onRightInsetChanged(inset: Int) {
        applyTopMargin(binding.close, inset)
        applyTopMargin(binding.skipVideo, inset)
        applyTopMargin(binding.countdownClose, inset)
    }

    private companion object {
        private const val DEFAULT_VALUE = 0

        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
