/*
 * Value reader that ignores the bit decoder and always returns the fixed integer it was built
 * with; it reports fixed length.
 */
package io.privonor.wave;

public final class ConstantValueReader implements ValueReader {
    public final int value;

    public ConstantValueReader(int value) {
        this.value = value;
    }

    @Override
    public final Object transform(BitReader decoder) {
        return this.value;
    }

    @Override
    public final boolean isVariableLength() {
        return false;
    }
}
