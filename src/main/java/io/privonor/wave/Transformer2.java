/*
 * Declares one method that reads from a BitReader and returns an untyped value.
 */
package io.privonor.wave;

public interface Transformer2 {
    Object transform(BitReader bitReader);
}
