/*
 * Stateless abstract base whose int constructor ignores its argument.
 */
package io.privonor.wave;

public abstract class AbstractItem {

    public AbstractItem(int i) {
        this();
    }

    public AbstractItem() {
    }
}
