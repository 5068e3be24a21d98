/*
 * Transformer that also reports whether its read has variable length, with a factory for constant
 * readers.
 */
package io.privonor.wave;

public interface ValueReader extends Transformer2 {
    static ConstantValueReader constant(int i) {
        return new ConstantValueReader(i);
    }

    boolean isVariableLength();
}
