package io.privonor.wave;

public abstract class MarkupTypeSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$SubType;

    static {
        // Unlisted SubType constants keep slot 0, and a missing constant is skipped rather than
        // failing initialization.
        int[] iArr = new int[SubType.values().length];
        try {
            iArr[SubType.MRAID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SubType.VAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$privonor$wave$SubType = iArr;
    }
}
