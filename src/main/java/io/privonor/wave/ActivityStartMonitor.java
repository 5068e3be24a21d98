package io.privonor.wave;

import android.app.Instrumentation;
import android.content.Intent;

import io.privonor.wave.threading.PrivonorExecutorsKt;

public final class ActivityStartMonitor extends Instrumentation.ActivityMonitor {
    // Hands every started activity intent to the launch controller; never blocks the start.
    @Override
    public final Instrumentation.ActivityResult onStartActivity(Intent intent) {
        // The first activity start creates the launch controller if it does not yet exist.
        final LaunchController launchController = WaveContext.instance.launchLazy.getValue();
        PrivonorExecutorsKt.cpuExecutor(new ImpressionClickAction(launchController, intent));
        // Returning null lets the activity start normally, with no stubbed result.
        return null;
    }
}
