/*
 * Abstract AbstractBase whose constructors both reach super(0) and ignore the int argument.
 */
package io.privonor.wave;

public abstract class ConsentScreen extends AbstractBase {

    public ConsentScreen(int i) {
        this();
    }

    public ConsentScreen() {
        super(0);
    }
}
