/*
 * Abstract base whose two constructors both reach AbstractBaseAlt with super(0).
 */
package io.privonor.wave;

public abstract class BaseSettingsHolder extends AbstractBaseAlt {

    // The argument is ignored.
    public BaseSettingsHolder(int i) {
        this();
    }

    public BaseSettingsHolder() {
        super(0);
    }
}
