/*
 * Base type for factories that expose a single create method.
 */
package io.privonor.wave;

public abstract class ReflectiveFactory {
    public abstract Object create();
}
