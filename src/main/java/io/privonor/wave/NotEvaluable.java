package io.privonor.wave;

/**
 * Offset rule of the fields read relative to a position (range entries, letters): they have no
 * offset of their own.
 */
public final class NotEvaluable implements LevelRule {
    @Override
    public Object transform(BitReader bitReader) {
        throw new UnsupportedOperationException("offset not evaluable");
    }

    @Override
    public boolean isVariableLength() {
        return false;
    }
}
