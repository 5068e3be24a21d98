/*
 * Builds, at class load, a table indexed by ConsentLevel ordinal that gives UNKNOWN 1, TWO 2,
 * THREE 3, FOUR 4 and FIVE 5. Any other slot stays 0, and a NoSuchFieldError for an absent
 * constant skips only that assignment.
 */
package io.privonor.wave;

public abstract class LevelSwitchMap {

    public static final int[] $SwitchMap$io$privonor$wave$Level;

    static {
        int[] ordinals = new int[ConsentLevel.values().length];
        try {
            ordinals[ConsentLevel.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ConsentLevel.TWO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ConsentLevel.THREE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ConsentLevel.FOUR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ConsentLevel.FIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$privonor$wave$Level = ordinals;
    }
}
