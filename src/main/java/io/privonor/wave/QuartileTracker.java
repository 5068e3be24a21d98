/*
 * Runnable that reposts itself on the player's quartile handler and treats the player's currentAd
 * counter as a stage. Stage 0 runs on the first tick, and stages 1 to 3 fire FIRSTQUARTILE,
 * MIDPOINT and THIRDQUARTILE. Each run advances only one stage, so a jump from 10% to 60% fires
 * FIRSTQUARTILE now and MIDPOINT on the next run.
 */
package io.privonor.wave;

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd;
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.vast.VastPlayer;
import io.privonor.wave.threading.PrivonorExecutorsKt;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Polls the player's progress every 250 ms and fires the VAST quartile
 * events as each 25% mark is reached. Polling stops after the third
 * quartile or when reading the progress fails.
 */
public final class QuartileTracker implements Runnable {
    public final VastPlayer player;

    public QuartileTracker(VastPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        VastPlayer player = this.player;
        // Stays false only when reading progress fails or the third quartile fires, and that ends
        // polling.
        boolean reschedule = false;
        checks:
        {
            progress:
            {
                int progressPct;
                try {
                    int duration = player.getDuration();
                    // A zero duration skips the stage checks but still reschedules.
                    if (duration == 0) {
                        break progress;
                    }
                    int current = player.videoView.getCurrentPosition();
                    // The percent is truncated: position 5200 of duration 20000 gives 26.
                    progressPct = (current * 100) / duration;
                } catch (Exception e) {
                    Logger.log("QuartileTimer error: " + e.getMessage(), android.util.Log.ERROR);
                    break checks;
                }
                int audition = player.currentAd.get();
                // Stage n needs n*25 percent, so stage 0 passes on the first tick with a nonzero
                // duration.
                if (progressPct >= audition * 25) {
                    if (audition != 0) {
                        if (audition != 1) {
                            if (audition != 2) {
                                // The break skips both the counter increment and the repost.
                                if (audition == 3) {
                                    player.dispatchEvent("THIRDQUARTILE");
                                    break checks;
                                }
                            } else {
                                player.dispatchEvent("MIDPOINT");
                            }
                        } else {
                            player.dispatchEvent("FIRSTQUARTILE");
                        }
                    } else {
                        // The prepared flag limits this listener notification to once; the current
                        // ad's view-model work is handed to the CPU executor.
                        if (!player.prepared) {
                            player.prepared = true;
                            VastPlayerListener listener = player.eventListener;
                            if (listener != null) {
                                AdViewModel adViewModel = ((VastUIView) listener).getViewModel();
                                FullscreenAd videoAd = (FullscreenAd) adViewModel.currentAd.get();
                                if (videoAd != null) {
                                    PrivonorExecutorsKt.cpuExecutor(new ConsentActionLambda(videoAd, adViewModel));
                                    Unit unit = Unit.INSTANCE;
                                }
                            }
                        }
                        player.updateStatus(NoneOption.INSTANCE);
                    }
                    // The next run then tests the next 25% mark.
                    player.currentAd.incrementAndGet();
                }
            }
            reschedule = true;
        }
        if (reschedule) {
            this.player.getQuartileHandler().postDelayed(this, 250L);
        }
    }
}
