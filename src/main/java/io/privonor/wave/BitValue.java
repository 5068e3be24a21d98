package io.privonor.wave;

/**
 * A value to be written into a bit field, read as unsigned.
 */
public interface BitValue {
    long get();
}
