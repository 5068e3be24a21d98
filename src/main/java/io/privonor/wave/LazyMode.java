/*
 * Enum with a single constant, LAZY.
 */
package io.privonor.wave;

public enum LazyMode {
    LAZY
}
