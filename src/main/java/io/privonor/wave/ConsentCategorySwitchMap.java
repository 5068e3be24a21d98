/*
 * Builds, at class load, a table indexed by ConsentSection ordinal that numbers PURPOSES,
 * SPECIAL_PURPOSES, FEATURES and SPECIAL_FEATURES 1 to 4 in that order. Other slots stay 0, and a
 * NoSuchFieldError for an absent constant skips only that assignment.
 */
package io.privonor.wave;

public abstract class ConsentCategorySwitchMap {

    public static final int[] $SwitchMap$io$privonor$wave$ConsentCategory;

    static {
        int[] ordinals = new int[ConsentSection.values().length];
        try {
            ordinals[ConsentSection.PURPOSES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ConsentSection.SPECIAL_PURPOSES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ConsentSection.FEATURES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ConsentSection.SPECIAL_FEATURES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$privonor$wave$ConsentCategory = ordinals;
    }
}
