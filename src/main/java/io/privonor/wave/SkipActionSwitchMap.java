/*
 * Builds an array once, at class initialization, sized by ButtonType's constant count. It maps the
 * CLOSE ordinal to 1 and SKIP to 2; other ordinals stay 0, and a constant missing at run time
 * leaves only its own slot unset.
 */
package io.privonor.wave;

public abstract class SkipActionSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$DismissAction;

    static {
        int[] iArr = new int[ButtonType.values().length];
        $SwitchMap$io$privonor$wave$DismissAction = iArr;
        try {
            iArr[ButtonType.CLOSE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$io$privonor$wave$DismissAction[ButtonType.SKIP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
