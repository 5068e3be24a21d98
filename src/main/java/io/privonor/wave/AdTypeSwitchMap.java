/*
 * Fills an ordinal-indexed table that maps VIDEO_REWARDED to case 1 and INTERSTITIAL to case 2,
 * while BANNER and every other AdType constant keeps 0, and a constant missing at runtime is
 * skipped through the NoSuchFieldError catch.
 */
package io.privonor.wave;

import io.privonor.wave.ad.AdType;

// Ordinal-to-case table for switches over AdType.
public abstract class AdTypeSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$ad$AdType;

    static {
        int[] adTypeMap = new int[AdType.values().length];
        try {
            adTypeMap[AdType.VIDEO_REWARDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            adTypeMap[AdType.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$privonor$wave$ad$AdType = adTypeMap;
    }
}
