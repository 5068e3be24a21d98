/*
 * Shows a VAST fullscreen ad on top of MraidUIView by drawing one FullscreenState at a time:
 * MainState plays the video, Loaded shows the companion as an image or as HTML in mraidEngine's
 * WebView, Idle shows the end card, and Ended closes. transformState picks the successor of
 * viewModel.stateHandler.target. MainState and Loaded record themselves as the target before
 * drawing. The skip button and a Loaded state without a companion feed that successor back into
 * onStateChanged, while reaching Ended a second time runs the view model's post-ad tasks.
 */
package io.privonor.wave

import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.iab.omid.library.adjoeio.adsession.FriendlyObstructionPurpose
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.threading.uiExecutor

class VastUIView(
	viewModel: AdViewModel,
	binding: AdViewBinding,
	mraidEngine: NetworkClient,
	omPrivonor: FullscreenAdResolver
) : MraidUIView(viewModel, binding, mraidEngine, omPrivonor), VastPlayerListener {

	/**
	 * Acts only when the current ad is VAST, and passes its click trackings (an empty list if
	 * absent) and its clickThrough to handleClick.
	 */
	override fun trackClick(location: TrackRequest.Extras.Click.Location) {
		val currentAd = viewModel.currentAd.get() as? FullscreenAd.Vast
		currentAd?.let { ad ->
			viewModel.handleClick(
				location,
				ad.vastModel.videoClicks?.clickTrackings.orEmpty(),
				ad.vastModel.videoClicks?.clickThrough
			)
		}
	}

	override fun hideUi() {
		Log.info("VastUIView#prepareMainState: loading vast players")
		super.hideUi()
		binding.close.isEnabled = false
		binding.skipVideo.isEnabled = false
		// Skipping stops the player and removes its video view, then asks transformState for the
		// successor of the current target. An Ended result skips onStateChanged and goes straight
		// to runPostAdTasks.
		binding.skipVideo.setOnClickListener {
			val player = binding.videoPlayer
			player.stopPlayback()
			player.removeView(player.videoView)
			viewModel.trackEvent("SKIP")
			val nextState = transformState(
				currentState = viewModel.stateHandler.target
			)
			if (nextState == Ended) {
				viewModel.runPostAdTasks()
			} else {
				onStateChanged(nextState)
			}
		}
		binding.mute.visibility = View.VISIBLE
		binding.mute.setOnClickListener {
			try {
				val player = binding.videoPlayer
				// muted is read before it is flipped, so the event names the new state: an unmuted
				// player sends "MUTE" and then becomes muted.
				player.dispatchEvent(if (player.muted) "UNMUTE" else "MUTE")
				player.muted = player.muted.not()
				player.updateMute(true)
			} catch (e: Exception) {
				// a failing mute toggle is reported but never breaks the ad
				Log.print("tryOptional WARNING", android.util.Log.INFO)
				// The error is sent through errorReporter only once WaveSdkState is initialized;
				// otherwise only an initialization reminder is logged.
				if (WaveSdkState.isInitialized()) {
					WaveSdkState.errorReporter.report("TRY_OPTIONAL", e, ErrorSeverity.WARNING, emptyMap())
				} else {
					Log.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
				}
			}
		}
		// The companion image stays unclickable while the video runs; showState(Loaded) makes it
		// clickable again when it is shown.
		binding.adImageHolder.isClickable = false
		// Both the status observer and the event listener call back into this view, which
		// implements VastPlayerListener.
		binding.videoPlayer.statusListener = VastStatusObserver(this)
		binding.videoPlayer.setEventListener(this)
		binding.videoInstallButtonContainer.setOnClickListener {
			trackClick(TrackRequest.Extras.Click.Location.INSTALL_BUTTON)
		}
	}

	/**
	 * Prepares the companion without showing it. A non-empty path is loaded into adImageHolder,
	 * which is kept INVISIBLE until showState(Loaded) reveals it. Otherwise, a non-empty
	 * htmlResource is rendered in mraidEngine's WebView. A null companion, or one with both fields
	 * empty, changes nothing.
	 */
	fun showCompanionAd(ad: FullscreenAd.Vast) {
		val companion = ad.vastModel.companion
		companion?.let {
			if (!companion.path.isNullOrEmpty()) {
				binding.adImageHolder.apply {
					visibility = View.INVISIBLE
					setImageURI(
						Uri.parse(companion.path)
					)
					setOnClickListener {
						viewModel.trackCompanionClick(null)
					}
				}
			} else if (!companion.htmlResource.isNullOrEmpty()) {
				// The WebView client setup is queued on uiExecutor before the render task, so it
				// runs first.
				uiExecutor(WebViewClientSetup(mraidEngine, null, false, VastPlaybackStarter(this, companion, ad), WebViewBridgeInstaller(this)))
				val engine = mraidEngine
				uiExecutor(
					MraidRenderTask(
						engine,
						MraidViewHandler(viewModel, engine, omPrivonor),
						false,
						{
							// This first callback moves the close button to the end card's action,
							// or CLOSE, after its delay, or 5000 ms. The second callback turns on
							// JavaScript in baseWebView when that view is a WebView.
							ad.uiOptions?.endCard?.let { endCardSettings ->
								transitionButton(
									SkipButtonAction.CLOSE,
									endCardSettings.closeButton?.action
										?: io.privonor.wave.dsp.domain.fullscreen.vast.ButtonAction.CLOSE,
									endCardSettings.closeButton?.delay ?: 5000L
								)
							}
						},
						{
							(binding.baseWebView as? WebView)?.settings?.javaScriptEnabled = true
						}
					)
				)
			}
		}
	}

	override fun showState(state: FullscreenState) {
		when (state) {
			is MainState -> {
				Log.info("VastUIView#showMain: showing main View (VAST)")

				viewModel.stateHandler.target = MainState
				val vast = viewModel.currentAd.get() as? FullscreenAd.Vast
				if (vast != null) {
					// show video
					binding.videoPlayer.visibility = View.VISIBLE
					val player = binding.videoPlayer
					val mediaFile = vast.vastModel.mediaFile
					// A positive stateHandler.timestamp, truncated to Int milliseconds, resumes
					// the video from that point; 0 starts it from the beginning.
					val currentTime = viewModel.stateHandler.timestamp.toInt()
					player.visibility = View.VISIBLE
					player.mediaFile = mediaFile
					player.controlsLayout.visibility = View.VISIBLE
					player.bufferIndicator.visibility = View.VISIBLE
					player.bufferText.visibility = View.VISIBLE
					player.bufferText.text = "Buffering..."
					player.videoView.setVideoURI(player.getVideoUri())
					if (currentTime > 0) {
						player.videoView.seekTo(currentTime)
					}
					player.startPlayback()
					// schedule the countdown timer
					if (vast.timer != null) {
						// The skip countdown is queued on viewScheduler, counting from its
						// lastTickTime with timerDelay, which defaults to 0.
						val timer = viewModel.viewScheduler
						val delay = vast.uiOptions?.video?.timerDelay ?: 0L
						timer.tasks.add(
							ScheduledTask(SkipTimerLambda(this), timer.lastTickTime, delay)
						)
					}
					// The skip button's delay defaults to 10000 ms.
					if (vast.isNonSkippable.not()) {
						// show skip button with action from VAST Ad notation or 'skip'
						transitionButton(
							SkipButtonAction.SKIP,
							vast.uiOptions?.video?.skipButton?.action
								?: io.privonor.wave.dsp.domain.fullscreen.vast.ButtonAction.SKIP,
							vast.uiOptions?.video?.skipButton?.delay ?: 10000L
						)
					}
					// start tracking
					if (vast.isOmEnabled) {
						// The OM video session always lists the mute button as an obstruction. It
						// adds the close button only for a non-rewarded ad without a creative, and
						// adds the skip button and countdown only when the video is skippable.
						omPrivonor.createVerificationSession(
							vast.payloadIdentifier,
							AdFormat.NativeVideo,
							binding.videoPlayer,
							vast.vastModel.verifications.orEmpty(),
							mutableListOf(
								FriendlyObstruction(
									binding.mute,
									FriendlyObstructionPurpose.VIDEO_CONTROLS,
									"SoundControl"
								)
							).apply {
								if (viewModel.isRewarded().not() && viewModel.hasCreative()
										.not()
								) add(
									FriendlyObstruction(
										binding.close,
										FriendlyObstructionPurpose.CLOSE_AD,
										"CloseAd"
									)
								)
								if (vast.isNonSkippable.not()) {
									add(
										FriendlyObstruction(
											binding.skipVideo,
											FriendlyObstructionPurpose.CLOSE_AD,
											"SkipAd"
										)
									)
									add(
										FriendlyObstruction(
											binding.countdownClose,
											FriendlyObstructionPurpose.OTHER,
											"CountdownTimerView"
										)
									)
								}
							}
						)
					}
				}
			}

			is Loaded -> {
				// If the ad is not VAST or has no companion, the let chain yields null and the
				// elvis at its end moves on at once. With the target now Loaded, that successor is
				// Idle when a creative exists and Ended otherwise.
				viewModel.stateHandler.target = Loaded

				(viewModel.currentAd.get() as? FullscreenAd.Vast)?.let { vast ->
					vast.vastModel.companion?.let { companion ->
						binding.mute.visibility = View.GONE
						binding.progress.visibility = View.GONE
						binding.close.visibility = View.GONE
						binding.skipVideo.visibility = View.GONE
						binding.videoPlayer.visibility = View.INVISIBLE
						binding.videoInstallButtonContainer.visibility = View.GONE
						mraidEngine.webView?.onResume()
						// The image that showCompanionAd set takes priority over HTML; without HTML,
						// only a static image is shown. If both are empty, nothing
						// but the close button appears.
						if (binding.adImageHolder.drawable != null || companion.htmlResource.isNullOrEmpty()) {
							// In the image branch, the holder is shown only if it already has a
							// drawable or the companion has a non-empty staticResource. Its OM
							// display session is tied to the holder.
							if (binding.adImageHolder.drawable != null || !companion.staticResource.isNullOrEmpty()) {
								binding.adImageHolder.visibility = View.VISIBLE
								binding.adImageHolder.isClickable = true
								if (vast.isOmEnabled) {
									omPrivonor.createVerificationSession(
										vast.payloadIdentifier,
										AdFormat.NativeDisplay,
										binding.adImageHolder,
										vast.vastModel.verifications.orEmpty(),
										listOf()
									)
								}
							}
						} else {
							// The HTML companion gets white backgrounds behind the WebView and an
							// OM HTML session bound to that WebView.
							mraidEngine.webView?.visibility = View.VISIBLE
							binding.rootContainer.setBackgroundColor(0xFFFFFFFF.toInt())
							binding.contentContainer.setBackgroundColor(0xFFFFFFFF.toInt())
							binding.adContainer.setBackgroundColor(0xFFFFFFFF.toInt())
							mraidEngine.webView?.onResume()
							if (vast.isOmEnabled) {
								mraidEngine.webView?.let {
									omPrivonor.createHtmlSession(it, vast.payloadIdentifier)
								}
							}

						}
						// Both companion branches end by showing the close button, which defaults
						// to CLOSE after 5000 ms.
						transitionButton(
							SkipButtonAction.CLOSE,
							vast.uiOptions?.endCard?.closeButton?.action
								?: io.privonor.wave.dsp.domain.fullscreen.vast.ButtonAction.CLOSE,
							vast.uiOptions?.endCard?.closeButton?.delay ?: 5000L
						)
					}
				} ?: onStateChanged(
					transformState(
						currentState = viewModel.stateHandler.target
					)
				)
			}


			is Idle -> {
				// Idle leaves stateHandler.target unchanged.
				showEndCard()
			}

			is Ended -> {

				// After the video finishes (target MainState), the first Ended only records Ended
				// and offers the close button at once. Any later Ended, or one reached from
				// Loaded, runs the post-ad tasks.
				val stateToTransform = viewModel.stateHandler.target
				if (stateToTransform is MainState) {
					viewModel.stateHandler.target = Ended
					transitionButton(
						SkipButtonAction.CLOSE,
						io.privonor.wave.dsp.domain.fullscreen.vast.ButtonAction.CLOSE,
						0 // because just now video ends
					)
				} else {
					viewModel.runPostAdTasks()
				}
			}
		}

	}

	override fun attachTouchListeners() {
		super.attachTouchListeners()
		// The video, companion image and install area also report touches to this view, along with
		// the views the superclass registers.
		listOf<View>(binding.videoPlayer, binding.adImageHolder, binding.videoInstallButtonContainer).forEach {
			it.setOnTouchListener(this)
		}
	}

	/**
	 * Example: a non-rewarded MainState falls through to the Loaded rule and gives Idle if
	 * hasCreative() is true, or Ended if not. A rewarded ad returns Loaded unless it is VAST with
	 * an end card that is disabled, in which case it takes that same fall-through path.
	 */
	override fun transformState(currentState: FullscreenState): FullscreenState {
		return when (currentState) {
			is MainState -> {
				// rewarded ads keep the end card unless it is disabled in the UI options
				if (viewModel.isRewarded()) {
					val vast = viewModel.currentAd.get() as? FullscreenAd.Vast ?: return Loaded
					val endCard = vast.uiOptions?.endCard
					if (endCard == null || !endCard.isDisabled) return Loaded
				}
				transformState(currentState = Loaded) // VAST can skip loading while playing
			}
			is Loaded -> if (viewModel.hasCreative()) Idle else Ended

			is Idle, is Ended -> Ended
		}
	}
}
