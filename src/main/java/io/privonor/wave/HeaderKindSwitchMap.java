package io.privonor.wave;

// Ordinal-to-case table for switches over HeaderKind.
public abstract class HeaderKindSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$HeaderKind;

    static {
        // A HeaderKind constant that is absent at run time leaves its slot at 0, which matches no
        // case, instead of failing initialization.
        int[] kindMap = new int[HeaderKind.values().length];
        try {
            kindMap[HeaderKind.Header.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindMap[HeaderKind.Partner.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindMap[HeaderKind.AdditionalPartner.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$privonor$wave$HeaderKind = kindMap;
    }
}
