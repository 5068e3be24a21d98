/*
 * Stateless abstract base whose int constructor ignores its argument.
 */
package io.privonor.wave;

public abstract class AbstractModel {

    public AbstractModel(int i) {
        this();
    }

    public AbstractModel() {
    }
}
