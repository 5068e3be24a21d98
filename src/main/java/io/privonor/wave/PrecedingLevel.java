package io.privonor.wave;

public final class PrecedingLevel extends CachedEvaluable {
    public final BinaryNode level;

    /**
     * level must not be the first BinaryNode constant. Both methods index values() at ordinal - 1,
     * so ordinal 0 throws ArrayIndexOutOfBoundsException.
     */
    public PrecedingLevel(BinaryNode level) {
        super(0);
        this.level = level;
    }

    @Override
    public final boolean isVariableLength() {
        return BinaryNode.values()[this.level.ordinal() - 1].isVariableLength();
    }

    @Override
    public final Integer read(BitReader bitReader) {
        BinaryNode binaryNode = BinaryNode.values()[this.level.ordinal() - 1];
        // Sums the previous node's value and its level-rule result. Each is read through its own
        // decoder cache.
        return Integer.valueOf(bitReader.decoder.readField(binaryNode, bitReader.decoder.cache, binaryNode.reader).intValue() + bitReader.decoder.readField(binaryNode, bitReader.decoder.bitCache, binaryNode.rule).intValue());
    }
}
