/*
 * Builds an array once, at class initialization, indexed by ConsentSection ordinals. It maps
 * PURPOSES, SPECIAL_PURPOSES, FEATURES and SPECIAL_FEATURES to 1 through 4, and every other
 * ordinal stays 0. Each store catches NoSuchFieldError, so a constant missing at run time only
 * leaves its own slot unset.
 */
package io.privonor.wave;

public abstract class ConsentSectionSwitchMap4 {
    public static final int[] $SwitchMap$io$privonor$wave$ConsentSection;

    static {
        int[] iArr = new int[ConsentSection.values().length];
        $SwitchMap$io$privonor$wave$ConsentSection = iArr;
        try {
            iArr[ConsentSection.PURPOSES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$io$privonor$wave$ConsentSection[ConsentSection.SPECIAL_PURPOSES.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$io$privonor$wave$ConsentSection[ConsentSection.FEATURES.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$io$privonor$wave$ConsentSection[ConsentSection.SPECIAL_FEATURES.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
