package io.privonor.wave;

/**
 * Maps MarkupType ordinals to switch case numbers. In the SubType table MRAID gets 1 and VAST 2;
 * in the MarkupType table only MRAID gets 1, and every other constant stays 0.
 */
public abstract class MarkupTypeSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$SubType;
    public static final int[] $SwitchMap$io$privonor$wave$MarkupType;

    static {
        // Unlisted MarkupType constants keep slot 0, and a missing constant is skipped rather than
        // failing initialization.
        int[] iArr = new int[MarkupType.values().length];
        try {
            iArr[MarkupType.MRAID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MarkupType.VAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$privonor$wave$SubType = iArr;
        int[] is = new int[MarkupType.values().length];
        // A constant missing at run time throws NoSuchFieldError, which leaves its slot at 0
        // instead of failing class setup.
        try {
            is[MarkupType.MRAID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$privonor$wave$MarkupType = is;
    }
}
