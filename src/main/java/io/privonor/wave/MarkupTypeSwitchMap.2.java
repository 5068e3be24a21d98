package io.privonor.wave;

/**
 * Maps MarkupType ordinals to switch case numbers. Only MRAID gets 1, and every other constant
 * stays 0.
 */
public abstract class MarkupTypeSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$MarkupType;

    static {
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
