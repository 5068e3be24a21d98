/*
 * Switch-map table that translates ConsentSection ordinals into case labels 1 to 4, filled once in
 * a static block.
 */
package io.privonor.wave;

public abstract class ConsentSectionSwitchMap2 {
    public static final int[] $SwitchMap$io$privonor$wave$ConsentCategoryType;

    // Maps enum ordinals to switch case labels.
    static {
        int[] ordinals = new int[ConsentSection.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves its slot
        // at 0 without stopping the others.
        try {
            ordinals[ConsentSection.PURPOSES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentSection.SPECIAL_PURPOSES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentSection.FEATURES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConsentSection.SPECIAL_FEATURES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$ConsentCategoryType = ordinals;
    }
}
