/*
 * Maps each AdType ordinal to a case number: VIDEO_REWARDED is 1, INTERSTITIAL 2 and BANNER 3, and
 * every other constant stays 0. The NoSuchFieldError catches skip a constant that is missing at
 * run time.
 */
package io.privonor.wave;

import io.privonor.wave.ad.AdType;

public abstract class AdTypeSwitchMap2 {
    public static final int[] $SwitchMap$io$privonor$wave$ad$AdType;

    static {
        int[] iArr = new int[AdType.values().length];
        try {
            iArr[AdType.VIDEO_REWARDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AdType.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AdType.BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$privonor$wave$ad$AdType = iArr;
    }
}
