/*
 * Abstract base class whose int constructor discards its argument and delegates to the empty
 * no-argument constructor.
 */
package io.privonor.wave;

public abstract class AbstractBaseAlt {
    public AbstractBaseAlt(int i) {
        this();
    }

    public AbstractBaseAlt() {
    }
}
