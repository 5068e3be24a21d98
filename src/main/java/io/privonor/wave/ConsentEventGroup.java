/*
 * Abstract BaseSettingsHolder whose constructors both reach super(0) and ignore the int argument.
 */
package io.privonor.wave;

public abstract class ConsentEventGroup extends BaseSettingsHolder {

    public ConsentEventGroup(int i) {
        this();
    }

    public ConsentEventGroup() {
        super(0);
    }
}
