package io.privonor.wave;

import io.privonor.wave.dsp.domain.fullscreen.vast.VastAction;

/**
 * FAST_FORWARD, SKIP and CLOSE map to cases 1, 2 and 3. Every other action stays 0.
 */
public abstract class VastActionSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$dsp$domain$fullscreen$vast$VastAction;

    static {
        int[] is = new int[VastAction.values().length];
        // Each assignment is guarded on its own, so one missing constant does not skip the rest.
        try {
            is[VastAction.FAST_FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[VastAction.SKIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[VastAction.CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$privonor$wave$dsp$domain$fullscreen$vast$VastAction = is;
    }
}
