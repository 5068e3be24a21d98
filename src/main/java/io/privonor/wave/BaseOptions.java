/*
 * Abstract base whose two constructors both end in super(0).
 */
package io.privonor.wave;

public abstract class BaseOptions extends AbstractBase {

    // The argument is ignored.
    public BaseOptions(int i) {
        this();
    }

    public BaseOptions() {
        super(0);
    }
}
