/*
 * Plays a VAST video ad inside a RelativeLayout that stacks a VideoView under a translucent
 * buffering overlay. startPlayback and stopPlayback manage two periodic jobs: a main-thread
 * handler that runs the quartile task 250 ms after start, and a Timer that runs a layout task
 * every 50 ms. Each call tears down the previous jobs first, so only one set runs at a time.
 * VideoView callbacks store the prepared MediaPlayer and apply mute and pending seeks; on
 * completion or error they pass control to eventListener, cast to VastVideoUIView, which picks the
 * next state. Tracking goes through dispatchEvent, and status updates reach the mute button and
 * progress bar through statusListener.
 */
package io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.vast

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import io.privonor.wave.R
import io.privonor.wave.AudioContextWrapper
import io.privonor.wave.AdStateEnded
import io.privonor.wave.BaseRecord
import io.privonor.wave.ButtonType
import io.privonor.wave.FlagOption
import io.privonor.wave.GestureDetectorFactory
import io.privonor.wave.IntPair
import io.privonor.wave.LayoutTimerTask
import io.privonor.wave.NoneOption
import io.privonor.wave.QuartileTracker
import io.privonor.wave.VastPlayerEventListener
import io.privonor.wave.VastPlayerStatusListener
import io.privonor.wave.VastStatusHandler
import io.privonor.wave.VastTapListener
import io.privonor.wave.VastVideoUIView
import io.privonor.wave.applyStyle
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.vast.ButtonAction
import io.privonor.wave.dsp.domain.fullscreen.vast.VastEndBehavior
import io.privonor.wave.dsp.domain.fullscreen.vast.VastMediaFile

import java.io.File
import java.util.Timer
import java.util.concurrent.atomic.AtomicInteger

class VastPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    // region Lazy-init components (avoid allocations until first use)
    private val quartileHandlerLazy = lazy { Handler(Looper.getMainLooper()) }
    /**
     * Creates the main-looper handler on first call; the quartile task is posted and removed only
     * through this instance, so removal always finds earlier posts.
     */
    fun getQuartileHandler(): Handler = quartileHandlerLazy.value

    /**
     * Records which event names have fired and is used only by dispatchEvent. Nothing in this
     * class clears it, so a name stays marked for the player's lifetime.
     */
    private val eventTriggerMapLazy = lazy { LinkedHashMap<String, Boolean>() }
    private fun getEventTriggerMapStatus(): MutableMap<String, Boolean> = eventTriggerMapLazy.value

    /**
     * The detector is built on the first touch of the video view, not at construction.
     */
    private val gestureDetectorLazy = lazy(GestureDetectorFactory(context, this))
    private val gestureDetector: GestureDetector by gestureDetectorLazy

    // endregion
    // region Callbacks
    var statusListener: VastPlayerStatusListener? = null
    /**
     * Completion, error handling and dispatchEvent all cast this to VastVideoUIView.
     */
    @JvmField
    var eventListener: VastPlayerEventListener? = null
    // endregion
    // region State
    var progressTimer: Timer? = null
    var mediaFile: VastMediaFile? = null
    /**
     * Read by updateMute and getVolume; changing it alone leaves the playing volume unchanged
     * until updateMute runs.
     */
    var muted = false
    @JvmField
    var prepared = false
    /**
     * Used by the next prepare only when seekPending is true, and the prepared listener clears
     * that flag once the seek is issued.
     */
    var seekPosition = 0
    var seekPending = false
    /** Set by the activity when the next start is the video's first. */
    var isInitialStart = false
    /**
     * Reset to DEFAULT_INDEX on every startPlayback that actually starts the video.
     */
    @JvmField
    val currentAd = AtomicInteger(DEFAULT_INDEX)
    /**
     * Set by the prepared listener and null before the first prepare, so volume changes made
     * earlier have no effect.
     */
    var mediaPlayer: MediaPlayer? = null
    @Suppress("JoinDeclarationAndAssignment")
    @JvmField
    val videoView: VideoView
    @Suppress("JoinDeclarationAndAssignment")
    val controlsLayout: LinearLayout

    /**
     * Also bound to the main looper; both playback methods drop its messages with what 0 alongside
     * the timer.
     */
    val mainHandler: Handler = Handler(context.mainLooper)

    val bufferIndicator: ProgressBar
    val bufferText: TextView
    var touchListener: OnTouchListener? = null

    /**
     * Installs nothing on the layout itself. The stored listener is called from the video view's
     * own touch listener, with the video view passed as the source.
     */
    override fun setOnTouchListener(l: OnTouchListener?) {
        touchListener = l
    }

    fun setEventListener(progressListener: VastPlayerEventListener) {
        eventListener = progressListener
    }

    val quartileTask: QuartileTracker
    internal val trackingTask: VastTapListener

    init {
        // On Android O and later, the video asks for transient audio focus instead of the default
        // request.
        videoView = VideoView(AudioContextWrapper(context)).apply {
            layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = Gravity.CENTER
                addRule(CENTER_IN_PARENT)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setAudioFocusRequest(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            }
        }
        controlsLayout = LinearLayout(context).apply {
            id = generateViewId()
            layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                addRule(CENTER_IN_PARENT)
                addRule(CENTER_HORIZONTAL)
            }
            orientation = LinearLayout.VERTICAL
            // Black at alpha 0x40, so the video stays visible behind the buffering controls.
            setBackgroundColor(Color.parseColor("#40000000"))
            applyStyle()
        }
        bufferIndicator = ProgressBar(context).apply {
            id = generateViewId()
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            applyStyle()
        }
        bufferText = TextView(context).apply {
            id = generateViewId()
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            setPadding(0, resources.getDimension(R.dimen.privonor_wave_buffer_text_padding_top).toInt(), 0, resources.getDimension(
                R.dimen.privonor_wave_buffer_text_padding_bottom).toInt())
            setTextColor(Color.WHITE)
            textSize = 14f
            applyStyle()
        }
        // Listeners are bound before the views are attached, and the two tasks are built last
        // because they receive the finished player.
        bindVideoListeners()
        addView(videoView)
        controlsLayout.addView(bufferIndicator)
        controlsLayout.addView(bufferText)
        addView(controlsLayout)
        quartileTask = QuartileTracker(this)
        trackingTask = VastTapListener(this)
    }

    fun startPlayback() {
        // Calling this while the video already plays does nothing, so repeated calls neither
        // restart the timers nor reset the ad index.
        if (!videoView.isPlaying) {
            // stopPlayback clears the error listener, so it is registered again before starting.
            videoView.setOnErrorListener { _, _, _ -> onVideoError() }
            videoView.requestFocus()
            videoView.start()
            // Earlier quartile posts, the old timer and what-0 messages are dropped first, so a
            // restart after LOOP leaves exactly one of each running.
            getQuartileHandler().removeCallbacks(quartileTask)
            progressTimer?.cancel()
            progressTimer = null
            mainHandler.removeMessages(0)
            currentAd.set(DEFAULT_INDEX)
            getQuartileHandler().postDelayed(quartileTask, 250L)
            // Runs immediately and then every 50 ms until stopPlayback or the next startPlayback
            // cancels it.
            progressTimer = Timer().also {
                it.scheduleAtFixedRate(LayoutTimerTask(this), 0, 50L)
            }
        }
    }

    fun stopPlayback() {
        videoView.stopPlayback()
        videoView.setOnErrorListener(null)
        videoView.suspend()
        getQuartileHandler().removeCallbacks(quartileTask)
        progressTimer?.cancel()
        progressTimer = null
        mainHandler.removeMessages(0)
        // Hiding the overlay means a stopped player never shows a leftover buffering spinner.
        controlsLayout.visibility = View.INVISIBLE
        bufferIndicator.visibility = View.INVISIBLE
        bufferText.visibility = View.INVISIBLE
    }

    /**
     * A positive file duration wins. A file duration of 0, a negative value or a null media file
     * falls back to videoView.duration.
     */
    fun getDuration(): Int = mediaFile?.duration?.takeIf { it > 0 } ?: videoView.duration

    fun getVideoUri(): Uri? {
        // A local copy is preferred over the remote URL; with neither set, the result is null.
        return mediaFile?.localPath?.let { Uri.fromFile(File(it)) }
            ?: mediaFile?.url?.let(Uri::parse)
    }

    fun getVolume(): Float = if (muted) 0f else 1f

    /**
     * Called once from init. The error listener set here is removed by stopPlayback and registered
     * again by startPlayback.
     */
    fun bindVideoListeners() {
        videoView.setOnTouchListener { _, event ->
            touchListener?.onTouch(videoView, event)
            gestureDetector.onTouchEvent(event)
            // Always consumes the event, so the video view's own touch handling never runs.
            true
        }

        videoView.setOnPreparedListener { mp ->
            mp.isLooping = false
            controlsLayout.visibility = View.INVISIBLE
            bufferIndicator.visibility = View.INVISIBLE
            bufferText.visibility = View.INVISIBLE
            mediaPlayer = mp
            // Applies the current mute state to the new MediaPlayer without changing the mute
            // button icon.
            updateMute(false)
            if (seekPending) {
                seekPending = false
                // From Android O the seek uses SEEK_CLOSEST on the MediaPlayer, which lands on the
                // nearest frame rather than a sync frame; older versions seek through the video
                // view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mp.seekTo(seekPosition.toLong(), MediaPlayer.SEEK_CLOSEST)
                } else {
                    videoView.seekTo(seekPosition)
                }
            }
        }

        videoView.setOnCompletionListener {
            // dispatchEvent deduplicates COMPLETE, so a looping ad tracks it only on its first
            // pass.
            dispatchEvent("COMPLETE")
            val listener = eventListener
            if (listener != null) {
                val view = listener as VastVideoUIView
                val video = (view.viewModel.currentAd.get() as? FullscreenAd.Vast)?.uiOptions?.video
                if (video != null) {
                    // Apply the ad's configured end-of-video behaviour
                    when (video.endBehavior ?: VastEndBehavior.SKIP) {
                        // A missing end behaviour counts as SKIP: the video view is removed and
                        // the UI moves to the state derived from the handler's target.
                        VastEndBehavior.SKIP -> {
                            val player = view.binding.vastPlayer
                            player.stopPlayback()
                            player.removeView(player.videoView)
                            view.onStateChanged(view.transformState(view.viewModel.stateHandler.target))
                        }
                        VastEndBehavior.LOOP -> {
                            // The button becomes CLOSE with no delay before the video reloads its
                            // URI, resets seekPosition to 0 and starts again; LOOP is tracked on
                            // every pass.
                            view.transitionButton(ButtonType.CLOSE, video.skipButton?.action ?: ButtonAction.SKIP, 0L)
                            val player = view.binding.vastPlayer
                            player.stopPlayback()
                            player.videoView.setVideoURI(player.getVideoUri())
                            player.seekPosition = 0
                            player.startPlayback()
                            view.viewModel.trackEvent("LOOP")
                        }
                        VastEndBehavior.FREEZE -> {
                            // Stops playback but keeps the video view attached and shows the close
                            // button.
                            view.binding.vastPlayer.stopPlayback()
                            view.transitionButton(ButtonType.CLOSE, video.skipButton?.action ?: ButtonAction.SKIP, 0L)
                        }
                        else -> {}
                    }
                } else {
                    // Without video options, the view is removed only when the next state is not
                    // already AdStateEnded; the state change is applied in both cases.
                    if (view.transformState(view.viewModel.stateHandler.target) !is AdStateEnded) {
                        val player = view.binding.vastPlayer
                        player.stopPlayback()
                        player.removeView(player.videoView)
                    }
                    view.onStateChanged(view.transformState(view.viewModel.stateHandler.target))
                }
            }
        }

        videoView.setOnErrorListener { _, _, _ -> onVideoError() }
    }

    /**
     * A video that fails to play moves the screen on as a finished one does with the SKIP end
     * behaviour, without tracking COMPLETE. Returning true marks the error as handled, so VideoView
     * does not show its default error dialog.
     */
    private fun onVideoError(): Boolean {
        (eventListener as? VastVideoUIView)?.let { view ->
            stopPlayback()
            removeView(videoView)
            view.onStateChanged(view.transformState(view.viewModel.stateHandler.target))
        }
        return true
    }

    fun updateMute(notifyListener: Boolean) {
        if (muted) {
            mediaPlayer?.setVolume(0f, 0f)
            // FlagOption carries whether sound is on: false while muted, true otherwise.
            if (notifyListener) updateStatus(FlagOption(false))
        } else {
            mediaPlayer?.setVolume(1f, 1f)
            if (notifyListener) updateStatus(FlagOption(true))
        }
    }

    fun dispatchEvent(eventName: String) {
        // Despite the name, true means the event is sent. The seven listed names are sent on every
        // call, and any other name only the first time: a second COMPLETE finds true in the map
        // and is dropped.
        val skipDedupCheck = eventName in arrayOf(
            "RESUME", "UNMUTE", "MUTE", "CLICKTRACKING", "PAUSE", "COLLAPSE", "FULLSCREEN"
        ) || getEventTriggerMapStatus()[eventName] != true

        if (skipDedupCheck) {
            // The name is marked even when no event listener is set, so a later call made with a
            // listener will not send it.
            getEventTriggerMapStatus()[eventName] = true
            eventListener?.let { (it as VastVideoUIView).viewModel.trackEvent(eventName) }
        }
    }

    fun updateStatus(status: BaseRecord) {
        val listener = statusListener
        if (listener != null) {
            // The status then updates the handler's view directly.
            val handler = listener as VastStatusHandler
            when (status) {
                is FlagOption -> {
                    val view = handler.view
                    // Enabled (sound on) shows the mute drawable, and disabled shows the unmute
                    // drawable.
                    val icon = when (status.enabled) {
                        true -> R.drawable.privonor_btn_mute_24
                        false -> R.drawable.privonor_btn_unmute_white
                    }
                    view.binding.muteButton.setImageResource(icon)
                }
                is IntPair -> {
                    val view = handler.view
                    // first is the position and second the maximum: IntPair(5000, 15000) sets the
                    // timestamp to 5000, max and secondary progress to 15000, and progress to
                    // 5000. The max is set before the progress.
                    view.viewModel.stateHandler.timestamp = status.first.toLong()
                    view.binding.progressBar.max = status.second
                    view.binding.progressBar.secondaryProgress = status.second
                    view.binding.progressBar.progress = status.first
                }
                is NoneOption -> {}
            }
        }
    }
    // endregion

    companion object {
        /**
         * The value currentAd returns to whenever playback starts.
         */
        const val DEFAULT_INDEX = 0
    }
}
