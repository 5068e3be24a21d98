package io.privonor.wave;

/**
 * Declares no fields or methods, so equality is Object's identity comparison.
 */
public final class EmptyValue {
}
