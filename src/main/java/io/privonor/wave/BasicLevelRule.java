package io.privonor.wave;

/**
 * Offset rule of a segment's first field: bit 0.
 */
public final class BasicLevelRule implements LevelRule {
    @Override
    public Object transform(BitReader bitReader) {
        return 0;
    }

    @Override
    public boolean isVariableLength() {
        return false;
    }
}
