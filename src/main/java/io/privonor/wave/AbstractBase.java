/*
 * Abstract base class whose int constructor ignores its argument and runs the empty no-argument
 * constructor.
 */
package io.privonor.wave;

public abstract class AbstractBase {
    public AbstractBase(int i) {
        this();
    }

    public AbstractBase() {
    }
}
