/*
 * Builds a table indexed by AdSectionType ordinals, even though the field name says HeaderKind. It
 * maps Header to 1, Partner to 2 and AdditionalPartner to 3, and every other constant reads 0.
 * Each assignment is guarded, so a constant missing at runtime only leaves its slot 0.
 */
package io.privonor.wave;

// Ordinal-to-case table for switches over HeaderKind.
public abstract class HeaderKindSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$HeaderKind;

    static {
        int[] kindMap = new int[AdSectionType.values().length];
        try {
            kindMap[AdSectionType.Header.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindMap[AdSectionType.Partner.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindMap[AdSectionType.AdditionalPartner.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$privonor$wave$HeaderKind = kindMap;
    }
}
