/*
 * Builds, at class load, a table indexed by PrivonorBannerPosition ordinal in which TOP gives 1
 * and BOTTOM gives 2, and other slots stay 0. A NoSuchFieldError for an absent constant skips only
 * that entry.
 */
package io.privonor.wave;

import io.privonor.wave.sdk.banner.PrivonorBannerPosition;

public abstract class BannerPositionSwitchMap {

    public static final int[] $SwitchMap$io$privonor$wave$sdk$banner$PrivonorBannerPosition;

    static {
        int[] ordinals = new int[PrivonorBannerPosition.values().length];
        try {
            ordinals[PrivonorBannerPosition.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PrivonorBannerPosition.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$privonor$wave$sdk$banner$PrivonorBannerPosition = ordinals;
    }
}
