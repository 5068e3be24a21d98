/*
 * Stateless abstract base whose int constructor ignores its argument.
 */
package io.privonor.wave;

public abstract class AbstractEntity {

    public AbstractEntity(int i) {
        this();
    }

    public AbstractEntity() {
    }
}
