package io.privonor.wave;

/**
 * An offset rule computed from the data; FieldCache keeps its result per reader.
 */
public abstract class CachedEvaluable implements LevelRule {
    public final int kind;

    public CachedEvaluable(int kind) {
        this.kind = kind;
    }

    public abstract Integer read(BitReader bitReader);

    @Override
    public final Object transform(BitReader bitReader) {
        return read(bitReader);
    }
}
