/*
 * Builds two lookup tables once, when the class is initialized, that turn enum constants into
 * small case numbers through their ordinals. Each array is sized to its enum's constant count. For
 * the skip-button type, FAST_FORWARD, SKIP and CLOSE map to 1, 2 and 3. For the completion type,
 * SKIP, LOOP and FREEZE map to 1, 2 and 3. Any ordinal that is not assigned keeps the default 0.
 */
package io.privonor.wave;

import io.privonor.wave.api.ssp.service.v1.UiOptions;

public abstract class CompletionSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$api$ssp$service$v1$UiOptions$SkipButton$Type;
    public static final int[] $SwitchMap$io$privonor$wave$api$ssp$service$v1$UiOptions$Video$CompletionType;

    static {
        int[] iArr = new int[UiOptions.SkipButton.Type.values().length];
        $SwitchMap$io$privonor$wave$api$ssp$service$v1$UiOptions$SkipButton$Type = iArr;
        // Each store has its own NoSuchFieldError catch, so if a constant is absent at run time,
        // only its slot stays 0 and the later entries are still filled.
        try {
            iArr[UiOptions.SkipButton.Type.FAST_FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$io$privonor$wave$api$ssp$service$v1$UiOptions$SkipButton$Type[UiOptions.SkipButton.Type.SKIP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$io$privonor$wave$api$ssp$service$v1$UiOptions$SkipButton$Type[UiOptions.SkipButton.Type.CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        // The second table numbers its cases from 1 again, so equal numbers in the two arrays have
        // no relation to each other.
        int[] iArr2 = new int[UiOptions.Video.CompletionType.values().length];
        $SwitchMap$io$privonor$wave$api$ssp$service$v1$UiOptions$Video$CompletionType = iArr2;
        try {
            iArr2[UiOptions.Video.CompletionType.SKIP.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$io$privonor$wave$api$ssp$service$v1$UiOptions$Video$CompletionType[UiOptions.Video.CompletionType.LOOP.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$io$privonor$wave$api$ssp$service$v1$UiOptions$Video$CompletionType[UiOptions.Video.CompletionType.FREEZE.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
